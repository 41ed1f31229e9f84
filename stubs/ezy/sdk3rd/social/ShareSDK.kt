// Stand-in for the ezy sdk3rd social library (not served): sharing is not rebuilt, so every share reports "not done" through the callback (started, failed, completed).
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.share.media.MoImage

class ShareSDK private constructor(private val activity: Activity, val media: MoImage) {

    fun share(platform: String, callback: OnCallback<String>) {
        callback.onStarted(activity)
        callback.onFailed(activity, PaymentSDK.CODE_NOT_AVAILABLE, "$platform share is not available in this build")
        callback.onCompleted(activity)
    }

    companion object {
        @JvmStatic
        fun make(activity: Activity, media: MoImage) = ShareSDK(activity, media)
    }
}
