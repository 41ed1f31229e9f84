// Stand-in for the ezy sdk3rd social library (not served): payment is not rebuilt, so every payment reports "not done" through the callback (started, failed, completed) and the order stays unpaid.
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnCallback

object PaymentSDK {
    const val CODE_NOT_AVAILABLE = -1

    @JvmStatic
    fun pay(activity: Activity, platform: String, credential: String, callback: OnCallback<String>) {
        callback.onStarted(activity)
        callback.onFailed(activity, CODE_NOT_AVAILABLE, "$platform payment is not available in this build")
        callback.onCompleted(activity)
    }
}
