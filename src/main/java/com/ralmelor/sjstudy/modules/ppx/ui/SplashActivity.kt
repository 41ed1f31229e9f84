/*
 * Runs the startup sequence: fetch app config, pass the privacy-consent gate, then route by login
 * state. Config success and config failure both lead into checkProtect, so a network error only
 * skips ConfigLoadedHandler and never stops startup. Consent is kept in Prefs under
 * isShowProtectDialog, so the dialog keeps appearing until the user agrees once.
 */
package com.ralmelor.sjstudy.modules.ppx.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AppService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySplashBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogProtectBinding
import ezy.arch.router.Router
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.Prefs

/**
 * 启动页: 拉取配置 (决定是否审核版本), 未同意隐私协议时先弹出协议, 然后进入主页或登录
 */
class SplashActivity : BindingActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    override fun onSetupUI() {
        API.get<AppService>().config().asResult(this, onFailure = object : DefaultOnFailure() {
            override fun invoke(error: Throwable) {
                // Keeps the default failure handling, then continues as if config had loaded.
                super.invoke(error)
                checkProtect()
            }
        }) {
            ConfigLoadedHandler(it)
            checkProtect()
        }
    }

    private fun checkProtect() {
        // Users with stored consent skip the dialog, and only Global.mtaInit runs on this path.
        if (Prefs.get("isShowProtectDialog", false)) {
            Global.mtaInit(application)
            next()
            return
        }
        val protect = DataBindingUtil.inflate<DialogProtectBinding>(layoutInflater, R.layout.dialog_protect, null, false)
        // Not cancelable, so the user must press agree or disagree.
        val dialog = AlertDialog.Builder(this).setView(protect.root).setCancelable(false).show()
        protect.tvAgree.click {
            dialog.dismiss()
            // Consent is stored before the inits run, so later launches take the early path above.
            Prefs.apply("isShowProtectDialog", true)
            Global.csjInit(application)
            Global.mtaInit(application)
            next()
        }
        protect.tvDisagree.click {
            dialog.dismiss()
            // Declining closes the splash without storing anything, so the dialog shows again on
            // the next launch.
            finish()
        }
    }

    private fun next() {
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from main or login cannot
        // return here.
        Router.of(if (Session.isAuthorized) "main" else "login")
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .go(this)
    }
}
