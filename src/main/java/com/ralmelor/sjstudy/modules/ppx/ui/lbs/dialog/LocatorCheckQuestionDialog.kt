/*
 * Shows a full-width sheet at the bottom of the screen that tells the user the locator check found
 * a problem. The constructor inflates the layout and configures the window. show then sets the
 * close view and the invest-money action, and displays the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLocatorCheckQuestionBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.RouteUtil

/**
 * Description:  位置客检测 出现问题弹窗
 */

class LocatorCheckQuestionDialog(
    context: Context
) : CustomDialog(context, 0) {
    private val binding: DialogLocatorCheckQuestionBinding

    init {
        val layoutInflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_locator_check_question,
            vRoot,
            false
        )

        window?.apply {
            // Zero decor padding with MATCH_PARENT width lets the sheet reach both screen edges,
            // while WRAP_CONTENT makes its height follow the layout.
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        setView(binding.root)
        setCancelable(true)
        // The dialog can be closed by the back key, a tap outside it, or the close view.
        setCanceledOnTouchOutside(true)
    }

    fun show(
        context: AppCompatActivity,
        onDismiss: () -> Unit = {}
    ) {
        setOnDismissListener {

        }
        binding.viewClose.click {
            dismiss()
        }
        binding.tvInvestMoney.click {
            // This click only routes with the "locatorInvestMoney" key; it does not dismiss the
            // dialog itself.
            RouteUtil.route(context, "locatorInvestMoney")
        }

        show()
    }
}
