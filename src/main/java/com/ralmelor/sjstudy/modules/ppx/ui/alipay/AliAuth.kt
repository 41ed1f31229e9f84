package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ralmelor.sjstudy.modules.ppx.api.AlipayService
import kotlinx.coroutines.launch
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

/**
 * 支付宝授权入口
 */
object AliAuth {

    /**
     * 向服务器取授权信息 (authInfo), 取到后交给 AuthInfoHandler 发起授权
     */
    fun start(activity: AppCompatActivity) {
        API.get<AlipayService>().auth().asResult(activity, onSuccess = AuthInfoHandler(activity, ""))
    }

    /**
     * 调起支付宝授权并完成绑定 (authAlipay)。credential 是换绑时短信校验得到的凭证,
     * 绑定流程不用它。
     */
    fun auth(activity: AppCompatActivity, authInfo: String, credential: String) {
        activity.lifecycleScope.launch {
            activity.authAlipay(authInfo)
        }
    }
}
