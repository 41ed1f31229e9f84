/*
 * Shows a full-width dialog pinned to the bottom of the screen, and adds a toggle image whose icon
 * follows an in-memory on/off flag. The window setup is the same as in the detail dialog. show
 * wires the close and toggle clicks, syncs the icon to the flag, and then displays the dialog.
 * Each tap flips the flag and redraws the icon through changeButtonState. The flag lives on the
 * instance, so showing it again keeps the last state.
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
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLocatorShutdownBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class LocatorShutdownDialog : CustomDialog {
    private val binding: DialogLocatorShutdownBinding
    /**
     * Starts true, so the first show draws the open icon; only the toggle click changes it.
     */
    private var isOpen: Boolean = true

    constructor(context: Context) : super(context, 0) {
        binding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_locator_shutdown,
            vRoot, false,
        )
        window?.apply {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun show(context: AppCompatActivity, onDismiss: () -> Unit = {}) {
        setOnDismissListener {
        }

        binding.viewClose.click {
            dismiss()
        }
        binding.ivShutdown.click {
            isOpen = !isOpen
            changeButtonState()
        }
        // Syncs the icon before display so it matches isOpen from the first frame, not only after
        // a tap.
        changeButtonState()
        show()
    }

    private fun changeButtonState() {
        if (isOpen) {
            binding.ivShutdown.setImageResource(R.mipmap.ic_lbs_locator_detail_shutdown_open)
        } else {
            binding.ivShutdown.setImageResource(R.mipmap.ic_lbs_locator_detail_shutdown_close)
        }
    }
}
