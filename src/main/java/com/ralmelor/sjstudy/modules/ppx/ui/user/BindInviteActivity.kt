/*
 * Shows the user's inviter or lets them bind one. myInviter answering 404 means no inviter is
 * bound. A successful bind arrives as a BindInviterSuccess bus event; this page then fetches the
 * reward for that invite code, shows it and rebinds the inviter without reopening dialogs.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityBindInviteBinding
import com.ralmelor.sjstudy.modules.ppx.event.BindInviterSuccess
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.BindInviteDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.BindInviteFoodRewardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.InviteFriendDialog
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 我的邀请人: 已绑定时看邀请人的微信/QQ, 未绑定时填写邀请码绑定, 绑定后展示这次绑定的奖励
 */
class BindInviteActivity : BindingActivity<ActivityBindInviteBinding>(R.layout.activity_bind_invite) {

    override fun onSetupUI() {
        binding.title.tvTitle.text = "我的邀请人"
        binding.title.ivBack.click {
            finish()
        }
        binding.llInviter.click {
            binding.item?.let { InviteFriendDialog(this).show(it) }
        }
        binding.tvBind.click {
            BindInviteDialog(this).show(this)
        }
        // 总线保留最后一次事件, 打开本页之前的那次绑定不算
        val last = LiveBus.with<BindInviterSuccess>().value
        // The value is captured before observing, so the replayed event, identical to last, is
        // skipped by reference comparison.
        LiveBus.with<BindInviterSuccess>().observe(this) { event ->
            if (event === last) return@observe
            API.get<UserService>().getBindInviteInfo(event.inviteCode).asResult(this) {
                BindInviteFoodRewardDialog(this).show(it) {
                    onLoadData(false)
                }
            }
        }
    }

    /** 首次进入时弹出对应的弹窗: 已绑定看邀请人, 未绑定 (服务端答 404) 填邀请码 */
    override fun onLoadData(isRefresh: Boolean) {
        // A 404 opens the bind dialog, but only on a refresh load. Every other error goes to
        // DefaultOnFailure.
        API.get<UserService>().myInviter().asResult(this, onFailure = {
            if ((it as? ResponseError)?.code != 404)
                DefaultOnFailure()(it)
            else if (isRefresh)
                BindInviteDialog(this).show(this)
        }) {
            binding.item = it
            // Dialogs open only on refresh loads; the onLoadData(false) after a reward just
            // rebinds item.
            if (isRefresh)
                InviteFriendDialog(this).show(it)
        }
    }
}
