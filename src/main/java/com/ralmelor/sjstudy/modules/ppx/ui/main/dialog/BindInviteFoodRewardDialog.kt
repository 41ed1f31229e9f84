/*
 * Shows reward details for an inviter and reports when it closes. Because onAction is tied to the
 * dismiss listener, it runs on every way of closing: the close view, the confirm button, or a
 * cancel by back press or outside touch, since the dialog is cancelable.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviterInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogBindInviteFoodRewardBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class BindInviteFoodRewardDialog(context: Context) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogBindInviteFoodRewardBinding>(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!, R.layout.dialog_bind_invite_food_reward, vRoot, false)

    init {
        setView(binding.root)
        setCancelable(true)
        binding.viewClose.click { dismiss() }
    }

    fun show(data: UnionInviterInfo, onAction: () -> Unit = {}) {
        binding.item = data
        setOnDismissListener { onAction() }
        binding.tvOk.click {
            dismiss()
        }
        show()
    }
}
