/*
 * Builds the about screen: a transparent status bar with dark icons, a title made from the app
 * name, the current version text, and rows that start an upgrade check or route to the privacy
 * policy and user agreement. The upgrade check first installs a Bugly upgrade listener and then
 * asks Bugly to check, so a result with no newer version shows a toast; onDestroy clears that
 * listener again.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color

import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAboutPpxBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil

import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI

import me.dradalin.framework.Config
import me.dradalin.framework.Env
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil

/**
 * 关于页
 */
class AboutPpxActivity : BindingActivity<ActivityAboutPpxBinding>(R.layout.activity_about_ppx) {

    override fun onSetupUI() {
        //系统栏
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "关于${getString(R.string.app_name)}"
        binding.title.ivBack.click { finish() }
        // Env.versionName gets a "v" prefix, so a versionName of 1.2.0 shows as "当前版本v1.2.0".
        binding.tvVersion.text = "当前版本v${Env.versionName}"

        click()

        // isHide is read from the "isLookVersion" preference and is true when nothing has been
        // stored under that key.
        binding.isHide = Prefs.get("isLookVersion",true)
    }

    private fun click() {
        binding.llCheck.click { checkUpgrade() }
        binding.llPrivate.click { RouteUtil.route(this,Config.privacyPolicy) }
        binding.llProtocol.click { RouteUtil.route(this,Config.userAgreement) }
        binding.tvCheck.click { }
    }

    private fun checkUpgrade() {
        // The listener is installed before Beta.checkUpgrade so this check reports to it, and each
        // tap replaces whatever listener was set before. Only onUpgradeNoVersion reacts.
        Beta.upgradeStateListener = object : UpgradeStateListener{
            override fun onUpgradeSuccess(flag: Boolean) {
            }

            override fun onUpgradeFailed(flag: Boolean) {
            }

            override fun onUpgradeNoVersion(flag: Boolean) {
                UIUtil.showToast(this@AboutPpxActivity,"已经是最新版")
            }

            override fun onUpgrading(flag: Boolean) {
            }

            override fun onDownloadCompleted(flag: Boolean) {
            }
        }
        Beta.checkUpgrade()
    }

    override fun onDestroy() {
        // The listener refers to this page, so it is dropped with it.
        Beta.upgradeStateListener = null
        super.onDestroy()
    }
}
