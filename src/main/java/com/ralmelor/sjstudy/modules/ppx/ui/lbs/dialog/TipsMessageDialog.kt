/*
 * Shows a cancelable tips dialog whose layout is inflated once in the constructor. show registers
 * the dismiss callback and makes tvOk close the dialog, then displays it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogTipsMessageBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class TipsMessageDialog(context: Context) : CustomDialog(context, 0) {


    private val binding: DialogTipsMessageBinding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_tips_message,
            vRoot,
            false
        )
    private var isOpen: Boolean = true

    init {
        setView(binding.root)
        setCancelable(true)
    }

    fun show(context: Context, onDismiss: (() -> Unit) = {}) {

        // onDismiss runs whether the dialog closes through tvOk or through a cancel, since both
        // end in dismissal.
        setOnDismissListener { onDismiss() }

        binding.tvOk.click {
            dismiss()
        }
        show()
    }
}
