/*
 * Confirms account deletion: the delete button sends userDeleteAccount through PpxService and, in
 * the block given to asResult, shows a toast, logs the Session out and dismisses, while cancel
 * just dismisses. show() wires both buttons each time it is called, then displays the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.PpxService
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogDeleteAccountBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session

class DeleteAccountConfirmDialog(context: Context) : CustomDialog(context, 0) {

    private val binding: DialogDeleteAccountBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_delete_account,
        vRoot, false
    )

    init {
        setView(binding.root)
        setCancelable(true)
    }

    fun show(context: AppCompatActivity, onAction: () -> Unit = {}) {

        // Each tap issues a new request; the dialog closes only from inside the asResult block,
        // not right after the call.
        binding.tvDelete.click {
            API.get(null, PpxService::class.java).userDeleteAccount()
                .asResult(context) {
                    UIUtil.showToast(context, "注销成功")
                    // Logout comes before dismiss, so the session is already cleared when the
                    // dialog closes.
                    Session.logout()
                    dismiss()
                }
        }

        binding.tvCancel.click {
            dismiss()
        }

        show()
    }

}
