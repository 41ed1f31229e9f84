/*
 * Shows a notice dialog that cannot be cancelled. Its OK button passes the activity to
 * LbsUtil.routeNoticeSetting and then closes the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogNoticeTipsBinding
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class NoticeTipsDialog (context: Context) : CustomDialog(context, 0) {

    private val binding: DialogNoticeTipsBinding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_notice_tips,
            vRoot,
            false,
        )

    init {
        setView(binding.root)
        setCancelable(false)
    }

    fun show(context: AppCompatActivity, onDismiss: () -> Unit = {}) {
        setOnDismissListener {
        }
        // The listener is set on each call to show, so it uses the activity passed to that call.
        binding.tvOk.click {
            // Any exception from the routing call is caught and only printed, so the dismiss below
            // still runs and the dialog closes even when routing fails.
            try {
                LbsUtil.routeNoticeSetting(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }
        show()
    }
}
