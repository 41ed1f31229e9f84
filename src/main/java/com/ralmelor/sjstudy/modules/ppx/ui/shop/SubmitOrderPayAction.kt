/*
 * Starts payment for a submitted order. When invoked with a PayMoney that has a credential, it
 * hands the credential to PaymentSDK in the foreground activity. The id picks the payment channel.
 * Success, failure and start are only logged. On completion it asks SubmitOrderActivity to check
 * the order's payment status.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.ralmelor.sjstudy.modules.ppx.data.PayMoney
import ezy.sdk3rd.social.PaymentSDK
import ezy.sdk3rd.social.sdk.OnCallback
import me.dradalin.framework.Env

internal class SubmitOrderPayAction (private val activity: SubmitOrderActivity) : Function1<PayMoney, Unit> {

    override fun invoke(payMoney: PayMoney) {
        // 支付
        val credential = payMoney.credential
        // Without a credential nothing happens and no status check is made.
        if (credential!=null) {
            // An id of 2 selects wxpay and any other id selects alipay. The foreground activity
            // must be an AppCompatActivity or the cast throws.
            PaymentSDK.pay(Env.foregroundActivity as AppCompatActivity, if (payMoney.id == 2) "wxpay" else "alipay",
                credential, object : OnCallback<String> {
                    override fun onSucceed(activity: Activity?, r: String?) {
                        XLog.e("支付---onSucceed-->$r")
                    }

                    override fun onFailed(activity: Activity, e: Int, r: String?) {
                        XLog.e("支付---onFailed-->$e===$r")
                    }

                    override fun onStarted(activity: Activity?) {
                        XLog.e("支付---${payMoney.id}---onStarted-->")
                    }

                    override fun onCompleted(activity: Activity?) {
                        XLog.e("支付---onCompleted-->")
                        // The qualified this is needed because the callback's own activity
                        // parameter hides the field; the status check runs only here on
                        // completion, not in onSucceed.
                        this@SubmitOrderPayAction.activity.paymentStatus(payMoney.orderId)
                    }
                })
        }
    }


}
