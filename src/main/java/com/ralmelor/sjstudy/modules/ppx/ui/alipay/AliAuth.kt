/*
 * Drives binding or rebinding an Alipay account: get an auth string from the server, run the
 * Alipay SDK authorization with it, and report the outcome through the verifyResult route. start
 * hands the server response to AuthInfoHandler, and auth chooses the bind or rebind path by
 * whether a credential is present.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.ralmelor.sjstudy.modules.ppx.api.AlipayService
import com.ralmelor.sjstudy.modules.ppx.event.BindAlipaySuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.RouteUtil

/**
 * 支付宝授权入口
 */
object AliAuth {

    /**
     * 向服务器取授权信息 (authInfo), 取到后交给 AuthInfoHandler 发起授权。
     * credential 是换绑时短信校验得到的凭证, 绑定时为空
     */
    fun start(activity: AppCompatActivity, credential: String = "") {
        API.get<AlipayService>().auth().asResult(activity, onSuccess = AuthInfoHandler(activity, credential))
    }

    /**
     * 调起支付宝授权: 无凭证时完成绑定 (authAlipay), 有凭证时换绑 (editAlipay)
     */
    fun auth(activity: AppCompatActivity, authInfo: String, credential: String) {
        // Runs in the activity's lifecycleScope, so the work is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            if (credential.isEmpty()) activity.authAlipay(authInfo) else activity.editAlipay(authInfo, credential)
        }
    }

    /**
     * 换绑: 新账户授权得到的 auth code 连同凭证提交 alipay/edit; 结果与绑定一样去认证结果页
     */
    private suspend fun AppCompatActivity.editAlipay(info: String, credential: String) {
        // authV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher; any
        // exception becomes an empty result, which fails isSuccessful and carries an empty memo.
        val result = withContext(Dispatchers.IO) {
            try {
                AliAuthResult(AuthTask(this@editAlipay).authV2(info, true))
            } catch (e: Throwable) {
                AliAuthResult(emptyMap())
            }
        }
        if (!result.isSuccessful) {
            // memo is URL-encoded so characters such as & or = cannot break the query string.
            RouteUtil.route(this, "user/aLiAuthentication/verifyResult?result=false&resultDesc=" + Uri.encode(result.memo))
            return
        }
        API.get<AlipayService>().edit(result.authCode!!, credential).asResult(this) {
            // 10000 is the success status for alipay/edit; on success, observers of
            // BindAlipaySuccess are notified and this activity closes.
            if (it.statusCode == 10000) {
                RouteUtil.route(this, "user/aLiAuthentication/verifyResult?result=true&resultDesc=")
                LiveBus.with(BindAlipaySuccess::class.java).postValue(BindAlipaySuccess())
                finish()
            } else {
                RouteUtil.route(this, "user/aLiAuthentication/verifyResult?result=false&resultDesc=" + Uri.encode(it.errMsg))
            }
        }
    }
}
