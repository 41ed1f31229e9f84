/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a close control. The
 * constructor inflates the data-bound layout, sizes the window and installs the view. show then
 * wires the close click to dismiss and displays the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLocatorDetailBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class LocatorDetailDialog : CustomDialog {
    private val binding: DialogLocatorDetailBinding

    constructor(context: Context) : super(context, 0) {
        // vRoot only supplies layout parameters for the inflated root; attachToRoot false leaves
        // the root to be installed later by setView.
        binding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_locator_detail,
            vRoot, false,
        )
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Clearing the decor padding lets the content reach both screen edges.
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun show(context: AppCompatActivity, onDismiss: () -> Unit = {}) {
        binding.viewClose.click {
            dismiss()
        }
        setOnDismissListener {
        }
        show()
    }
}
