/*
 * Shows a confirmation popup for one inviter found by invite code. show binds the given
 * InviterInfo into the layout, and tapping the OK view sends an addFriend request for that code
 * through LbsService. When the request's result arrives, a toast is shown and the dialog closes.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.InviterInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogAddFriendConfirmBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

class AddFriendConfirmDialog(context: Context) : CustomDialog(context, 0) {

    /**
     * Inflated against vRoot without attaching, so init must pass binding.root to setView before
     * the dialog can display it.
     */
    private val binding =
        DataBindingUtil.inflate<DialogAddFriendConfirmBinding>(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_add_friend_confirm, vRoot, false)

    init {
        setView(binding.root)
        setCancelable(true)
        binding.viewClose.click { dismiss() }
    }

    fun show(context: AppCompatActivity, inviteCode: String, data: InviterInfo, onAction: () -> Unit = {}) {
        binding.item = data

        binding.tvOk.click {
            // The toast and dismiss sit inside the asResult callback, so they follow the server's
            // response rather than the tap itself.
            API.get<LbsService>().addFriend(inviteCode).asResult(context) {
                UIUtil.showToast(context,"申请已发送，请等待对方同意")
                dismiss()
            }
        }
        show()
    }
}
