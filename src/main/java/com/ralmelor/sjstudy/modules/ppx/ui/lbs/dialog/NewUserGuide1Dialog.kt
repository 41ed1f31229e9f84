/*
 * Shows a full-screen guide dialog that cannot be cancelled and presents two friend entries. The
 * constructor gives the window a full-screen coloured background and sizes the container to the
 * display. show puts the first two list items into the layout's data-binding variables, makes the
 * OK image run the callback and close the dialog, and displays it.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogNewUserGuide1Binding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class NewUserGuide1Dialog (context: Context) : CustomDialog(context, 0) {

    private val binding: DialogNewUserGuide1Binding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_new_user_guide_1,
            vRoot,
            false,
        )

    init {
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#80131A30")))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        val layoutParam = binding.flContain.layoutParams as LinearLayout.LayoutParams
        layoutParam.width = context.resources.displayMetrics.widthPixels
        layoutParam.height = context.resources.displayMetrics.heightPixels
        binding.flContain.layoutParams = layoutParam
        setView(binding.root)
        setCancelable(false)
    }

    /**
     * friendInfoList must hold at least two items. Indices 0 and 1 are read directly, so a list of
     * one or zero items throws IndexOutOfBoundsException before the dialog appears. Items after
     * the second are ignored.
     */
    fun show(friendInfoList: List<NewUserGuideInfo.FriendInfo>, onDismiss: () -> Unit = {}) {
        binding.itemLeft = friendInfoList[0]
        binding.itemRight = friendInfoList[1]
        // onDismiss runs before dismiss, so the callback runs while the dialog is still showing.
        // It is tied to this button only, not to other ways the dialog may close.
        binding.ivOk.click { onDismiss();dismiss() }
        show()
    }
}
