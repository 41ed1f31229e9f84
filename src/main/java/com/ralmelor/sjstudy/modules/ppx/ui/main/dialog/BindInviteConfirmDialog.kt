/*
 * Shows an inviter's details and binds the given invite code on the server when the confirm button
 * is tapped. On success it shows a toast, posts a BindInviterSuccess event through LiveBus so
 * observers elsewhere can react, and then closes. The close view only dismisses and sends no
 * request.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.data.InviterInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogBindInviteConfirmBinding
import com.ralmelor.sjstudy.modules.ppx.event.BindInviterSuccess
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

class BindInviteConfirmDialog(context: Context) : CustomDialog(context) {

    /**
     * Inflated against vRoot without attaching, so the layout gets its parent's layout params
     * while setView decides where it is placed.
     */
    private val binding = DataBindingUtil.inflate<DialogBindInviteConfirmBinding>(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!, R.layout.dialog_bind_invite_confirm, vRoot, false)

    init {
        setView(binding.root)
        setCancelable(true)
        binding.viewClose.click { dismiss() }
    }

    fun show(context: AppCompatActivity, inviteCode: String, data: InviterInfo, onAction: () -> Unit = {}) {
        binding.item = data
        binding.tvOk.click {
            API.get<UserService>().bindInvite(inviteCode)
                    .asResult(context) {
                        UIUtil.showToast(context, "绑定成功")
                        // The event carries the exact code that was just bound.
                        LiveBus.with<BindInviterSuccess>().postValue(BindInviterSuccess(inviteCode))
                        dismiss()
                    }
        }
        show()
    }
}
