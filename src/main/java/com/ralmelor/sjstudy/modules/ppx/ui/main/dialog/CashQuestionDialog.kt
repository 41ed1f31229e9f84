/*
 * Shows a cancelable dialog listing balance tips, one per line, with an OK button that closes it;
 * show() binds the tips and then displays it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogCashQuestionBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class CashQuestionDialog(context: Context) : CustomDialog(context, 0) {

    /**
     * Inflated with vRoot as parent but not attached; init then installs the root as the dialog's
     * view.
     */
    private val binding: DialogCashQuestionBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_cash_question,
        vRoot, false
    )

    init {
        setView(binding.root)
        setCancelable(true)
    }

    fun show(context: Context, balanceTip: List<String>, onAction: () -> Unit = {}) {
        binding.tvOk.click {
            dismiss()
        }
        var desc = ""
        // Each tip gets a trailing newline, so ["a", "b"] yields "a\nb\n" and an empty list leaves
        // the text empty.
        balanceTip.forEach {
            desc += "$it\n"
        }
        binding.tvDesc.text = desc
        show()
    }

}
