/*
 * Login screen with two entry points: WeChat authorization, gated on the agreement checkbox, and
 * phone login handled by LoginButtonClick. It also fetches app config for CheckAppVersionHandler,
 * and loginSuccess is the shared exit that stores the session and opens main.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AppService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLoginBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.arch.router.Router
import ezy.sdk3rd.social.AuthorizeSDK
import ezy.ui.extension.click
import me.dradalin.framework.Config
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 登录页: 同意协议后, 微信登录或手机号验证码登录
 */
class LoginActivity : BindingActivity<ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Mirrors cbAgreement; the WeChat button reads it.
     */
    var isSelectAgreen = false

    /** 设备最近的位置, 微信登录时上报 */
    var mLocation: AMapLocation? = null

    override fun onSetupUI() {
        // Can be null when the device has no cached fix; it is read once here and never refreshed.
        mLocation = AMapLocationClient(applicationContext).lastKnownLocation
        binding.cbAgreement.setOnCheckedChangeListener { _, checked -> isSelectAgreen = checked }
        binding.tvUserAgreement.click { RouteUtil.route(this, Config.userAgreement) }
        binding.tvPrivacyPolicy.click { RouteUtil.route(this, Config.privacyPolicy) }
        binding.tvPhoneLogin.click(LoginButtonClick(this))
        binding.tvWechatLogin.click {
            if (isSelectAgreen) {
                AuthorizeSDK.authorize(this, "weixin", LoginWechatCallback<Any>(this))
            } else {
                UIUtil.showToast(this, "请先同意相关协议再登录！")
            }
        }
        API.get<AppService>().config().asResult(this) { CheckAppVersionHandler(it) }
    }

    fun loginSuccess(token: Session.Token) {
        // The token is stored before UserData.refresh, and the login page closes after routing to
        // main so back does not return to it.
        Session.login(token)
        UserData.refresh()
        Router.of("main").go(this)
        finish()
    }
}
