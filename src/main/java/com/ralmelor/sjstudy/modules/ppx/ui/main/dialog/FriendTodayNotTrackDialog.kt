/*
 * Shows a non-cancelable two-button dialog. It reports the user's choice through
 * `onAction(isClose)` and then dismisses itself. Because back and outside taps are disabled, the
 * two buttons are the only way to close it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogFriendTodayNotTrackBinding

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class FriendTodayNotTrackDialog(context: Context) : CustomDialog(context, 0) {

    private val binding = DataBindingUtil.inflate<DialogFriendTodayNotTrackBinding>(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_friend_today_not_track,
        vRoot,
        false
    )

    init {
        setView(binding.root)
        // With this set to false, the caller always gets exactly one callback when the dialog
        // closes.
        setCancelable(false)
    }

    fun show(context: Context, onAction: (isClose:Boolean) -> Unit = {}) {
        // The left button reports false and the right button reports true, and each fires before
        // `dismiss`.
        binding.tvLeft.click {
            onAction(false)
            dismiss()
        }
        binding.tvRight.click {
            onAction(true)
            dismiss()
        }
        show()
    }
}
