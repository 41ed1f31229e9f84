/*
 * Shows a cancelable dialog that asks the user to confirm removing a contact. `show` binds the
 * given ContactInfo into the layout and sets the cancel and confirm handlers. Confirm sends
 * `LbsService.deleteFriend` with the contact's `fUserId`. The block passed to `asResult` runs the
 * caller's `onAction` and then closes the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.ContactInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogDeleteFriendConfirmBinding

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

class DeleteFriendConfirmDialog(context: Context) : CustomDialog(context, 0) {

    /**
     * Inflates the layout against `vRoot` without attaching it, and `setView` adds it in init. The
     * `!!` throws if the context yields no LayoutInflater.
     */
    private val binding = DataBindingUtil.inflate<DialogDeleteFriendConfirmBinding>(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_delete_friend_confirm,
        vRoot,
        false
    )

    init {
        setView(binding.root)
        setCancelable(true)
        binding.viewClose.click { dismiss() }
    }

    /**
     * The handlers are set on every call, so they capture this call's contact and callback.
     */
    fun show(context: AppCompatActivity, contactInfo: ContactInfo, onAction: () -> Unit = {}) {
        binding.item = contactInfo
        binding.tvCancel.click {
            dismiss()
        }
        binding.tvConfirm.click {
            deleteFriend(context, contactInfo, onAction)
        }
        show()
    }

    /**
     * The dialog stays open while the request runs, and `onAction` fires before `dismiss`.
     */
    private fun deleteFriend(context: AppCompatActivity, contactInfo: ContactInfo, onAction: () -> Unit) {
        API.get<LbsService>().deleteFriend(contactInfo.fUserId).asResult(context) {
            onAction()
            dismiss()
        }
    }
}
