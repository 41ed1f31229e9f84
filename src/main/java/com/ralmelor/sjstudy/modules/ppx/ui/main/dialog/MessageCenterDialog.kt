/*
 * Shows a cancelable message dialog bound to a MessageDialogInfo and runs the caller's callback
 * whenever the dialog is dismissed.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.MessageDialogInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogMessageCenterBinding

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

/**
 * 消息中心弹窗
 */
class MessageCenterDialog(context: Context) : CustomDialog(context) {
    private val binding: DialogMessageCenterBinding

    init {
        binding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_message_center, vRoot, false
        )
        setView(binding.root)
        setCancelable(true)
        // This handler is set once here because dismissing needs no per-call data.
        binding.viewClose.click { dismiss() }
    }

    /**
     * 显示弹窗
     */
    fun show(data: MessageDialogInfo, onAction: () -> Unit = {}) {
        binding.item = data
        // Replaces any listener set by an earlier show, so onAction runs once for each dismissal,
        // whether by the close button or by cancelling.
        setOnDismissListener {
            onAction.invoke()
        }
        show()
    }
}
