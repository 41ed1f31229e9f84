/*
 * Settings page that routes to the profile, privacy and about pages, opens the logout and
 * account-deletion dialogs, and toggles a sound switch. The switch state lives in isOpenSound. It
 * is read from Prefs "openSound" at setup and written back on each tap, and updateSound keeps the
 * icon in step with it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySettingBinding
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.DeleteAccountConfirmDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.LogoutDialog
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil

/**
 * 设置: 个人资料、隐私、关于、声音开关、退出登录、注销账号
 */
class SettingActivity : BindingActivity<ActivitySettingBinding>(R.layout.activity_setting) {

    /** SoundUtil 读取的 "openSound", 默认开启 */
    private var isOpenSound = true

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "设置"
        binding.title.ivBack.click { finish() }
        // Loading before updateSound makes the first icon match what was saved; with nothing saved
        // it starts on.
        isOpenSound = Prefs.get("openSound", true)
        updateSound()

        binding.llUserInfo.click { RouteUtil.route(this, "user/info") }
        binding.llPrivacy.click { RouteUtil.route(this, "social/private") }
        binding.llAbout.click { RouteUtil.route(this, "app/about") }
        binding.ivSound.click {
            // The order is flip, persist with apply, then redraw, so after a tap the icon and the
            // stored flag agree.
            isOpenSound = !isOpenSound
            Prefs.apply("openSound", isOpenSound)
            updateSound()
        }
        binding.tvLogout.click { LogoutDialog(this).show(this) }
        binding.tvDeleteAccount.click { DeleteAccountConfirmDialog(this).show(this) }
    }

    private fun updateSound() {
        binding.ivSound.setImageResource(if (isOpenSound) R.mipmap.ic_lbs_switch_on else R.mipmap.ic_lbs_switch_off)
    }
}
