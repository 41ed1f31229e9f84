/*
 * Shows a message dialog that cannot be cancelled, giving a description with today's growth
 * percentage. show fills the text, makes the OK button close the dialog and displays it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogMoneyIncreaseQuestionBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class MoneyIncreaseQuestionDialog (context: Context) : CustomDialog(context, 0) {

    private val binding: DialogMoneyIncreaseQuestionBinding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_money_increase_question,
            vRoot,
            false,
        )

    init {
        setView(binding.root)
        setCancelable(false)
    }

    fun show(context: Context, todayPercent: Float, desc: String, onAction: () -> Unit = {}) {
        // For example, desc "A" and todayPercent 2.5f give "A，今日增长率为：+2.5%"; whole values print as
        // "2.0".
        binding.tvDesc.text = desc + "，今日增长率为：+" + todayPercent + "%"
        // Since init calls setCancelable(false), this button is the only close path this class
        // sets up.
        binding.tvOk.click { dismiss() }
        show()
    }
}
