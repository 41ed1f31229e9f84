// Stand-in for the ezy sdk3rd social library (not served): progress and result of a share or payment.
package ezy.sdk3rd.social.sdk

import android.app.Activity

interface OnCallback<T> {
    fun onStarted(activity: Activity?)

    fun onSucceed(activity: Activity?, result: T?)

    fun onFailed(activity: Activity, code: Int, message: String?)

    fun onCompleted(activity: Activity?)
}
