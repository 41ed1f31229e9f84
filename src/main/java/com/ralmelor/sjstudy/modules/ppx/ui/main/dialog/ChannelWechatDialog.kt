/*
 * Shows a cancelable dialog with the string wx bound to its layout, a close control and a copy
 * control; show(wx) sets the binding and both click handlers before displaying it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogChannelWechatBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class ChannelWechatDialog(context: Context) : CustomDialog(context, 0) {

    private val binding: DialogChannelWechatBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_channel_wechat,
        vRoot, false
    )

    init {
        setView(binding.root)
        setCancelable(true)
    }

    fun show(wx: String, onAction: () -> Unit = {}) {
        binding.item = wx
        binding.viewClose.click {
            dismiss()
        }
        // The toast is shown before UIUtil.copyData runs, so it does not depend on the copy's
        // result, and the dialog stays open after copying.
        binding.tvCopy.click {
            UIUtil.showToast(context, "复制成功")
            UIUtil.copyData(context, wx)
        }
        show()
    }

}
