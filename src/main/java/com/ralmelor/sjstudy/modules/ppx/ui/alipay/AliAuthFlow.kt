/*
 * Runs Alipay authorization off the main thread, then routes to a verify-result page. After a
 * successful auth, an already bound user is reported as successful at once. Otherwise the auth
 * code is sent to AlipayService.bind, and success is reported only when statusCode is 10000, which
 * also updates UserData. Success paths post BindAlipaySuccess on LiveBus and finish the activity.
 * Failure paths route with result=false and an encoded description, and the activity stays open.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.AuthTask
import com.elvishew.xlog.XLog
import com.ralmelor.sjstudy.modules.ppx.api.AlipayService
import com.ralmelor.sjstudy.modules.ppx.event.BindAlipaySuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.RouteUtil

/**
 * 支付宝授权
 * @receiver AppCompatActivity
 * @param info String
 */
internal suspend fun AppCompatActivity.authAlipay(info: String) {
    // authV2 blocks, so it runs on Dispatchers.IO. Any throwable is printed and replaced with an
    // empty result map instead of propagating.
    val result = withContext(Dispatchers.IO) {
        try {
            AliAuthResult(AuthTask(this@authAlipay).authV2(info, true))
        } catch (e: Throwable) {
            e.printStackTrace()
            AliAuthResult(emptyMap())
        }
    }
    if (result.isSuccessful) {
        XLog.e("授权成功")
        // 授权成功，已绑定则直接返回结果，未绑定的要进行绑定
        if (UserData.value.isBindAAA!!) {
            // The success route carries an empty resultDesc.
            RouteUtil.route(this, "user/aLiAuthentication/verifyResult?result=true&resultDesc=")
            LiveBus.with(BindAlipaySuccess::class.java).postValue(BindAlipaySuccess())
            this.finish()
        } else {
            // The auth code from the result goes to the server for binding. The response is
            // handled through asResult with this activity.
            API.get<AlipayService>()
                .bind(result.authCode!!)
                .asResult(this) {
                    if (it.statusCode == 10000) {
                        // Setting isBindAAA to true makes later AlipayHandler requests go straight
                        // to the account info page.
                        UserData.postValue(UserData.value.copy(isBindAAA = true))
                        RouteUtil.route(
                            this,
                            "user/aLiAuthentication/verifyResult?result=true&resultDesc="
                        )
                        LiveBus.with(BindAlipaySuccess::class.java)
                            .postValue(BindAlipaySuccess())
                        this.finish()
                    } else {
                        // On server failure the activity stays open, and errMsg, encoded, becomes
                        // resultDesc.
                        RouteUtil.route(
                            this,
                            "user/aLiAuthentication/verifyResult?result=false&resultDesc=" + Uri.encode(it.errMsg)
                        )
                    }
                }
        }
    } else {
        // The memo is encoded so that spaces or "&" in it cannot break the query string.
        RouteUtil.route(this, "user/aLiAuthentication/verifyResult?result=false&resultDesc=" + Uri.encode(result.memo))
        XLog.e("授权失败")
    }

}
