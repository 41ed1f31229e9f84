/*
 * Shows a cancelable confirmation dialog. The binding is inflated once when the dialog is built
 * and attached in init. Each show call sets the title, wires both buttons and then displays the
 * dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogOpenVipTipsBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class OpenVipTipsDialog(context: Context) :
        CustomDialog(context, 0) {

    /**
     * Inflated with vRoot as the parent but not attached to it, so vRoot supplies the layout
     * params and setView in init does the actual adding.
     */
    private val binding: DialogOpenVipTipsBinding =
            DataBindingUtil.inflate(
                    ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
                    R.layout.dialog_open_vip_tips,
                    vRoot,
                    false)

    init {
        setView(binding.root)
        setCancelable(true)
    }

    fun show(context: Context, title: String, onConfirm: () -> Unit = {}) {

        // The title goes through the binding variable, so a reused dialog shows the text from the
        // most recent show call.
        binding.item = title

        binding.tvCancel.click { dismiss() }

        // Only the OK button runs onConfirm. Cancel and the back press allowed by
        // setCancelable(true) close the dialog without calling it.
        binding.tvOk.click {
            onConfirm.invoke()
            dismiss()
        }

        show()
    }
}
