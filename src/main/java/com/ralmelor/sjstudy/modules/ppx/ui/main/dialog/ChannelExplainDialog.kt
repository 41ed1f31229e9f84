/*
 * Shows a cancelable dialog describing a PpxUnionIndex: show() hands the item to the layout
 * binding, wires the close view, then displays the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.PpxUnionIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogChannelExplainBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class ChannelExplainDialog(context: Context) : CustomDialog(context, 0) {

    private val binding: DialogChannelExplainBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_channel_explain,
        vRoot, false
    )

    init {
        setView(binding.root)
        setCancelable(true)
    }

    fun show(data: PpxUnionIndex, onAction: () -> Unit = {}) {
        // The layout's bindings read this item, so it is set before show() makes the dialog
        // visible.
        binding.item = data
        binding.viewClose.click {
            dismiss()
        }
        show()
    }

}
