/*
 * Looks up a user by the typed invite code and, once the user is found, shows a confirmation
 * dialog; the status bar and title bar are set once in onSetupUI.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAddFriendBinding
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.AddFriendConfirmDialog
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 添加好友: 按好友的邀请码查到对方, 确认后发送好友申请
 */
class AddFriendActivity : BindingActivity<ActivityAddFriendBinding>(R.layout.activity_add_friend) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "添加好友"
        binding.title.ivBack.click { finish() }
        binding.tvOk.click {
            val inviteCode = binding.etInviteCode.stringValue()
            // An empty code shows a toast and sends no request.
            if (inviteCode.isEmpty()) return@click UIUtil.showToast(this, "请输入好友的邀请码")
            API.get<UserService>().getInfoByInviteCode(inviteCode).asResult(this) {
                // The keyboard is hidden only after a successful lookup, just before the confirm
                // dialog receives the code and the looked-up user.
                UIUtil.hideInput(this, currentFocus)
                AddFriendConfirmDialog(this).show(this, inviteCode, it)
            }
        }
    }
}
