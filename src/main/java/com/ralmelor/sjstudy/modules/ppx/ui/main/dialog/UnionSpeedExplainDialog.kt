/*
 * Shows a cancelable explanation dialog whose data-bound layout displays a PpxUnionIndex. The
 * binding is inflated once when the dialog is built, and show() fills it before the dialog opens.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.PpxUnionIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogSpeedExplainBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

/**
 *  加速说明弹窗
 */
class UnionSpeedExplainDialog(context: Context ):CustomDialog(context,0){

    /**
     * Inflated with vRoot as the parent and attachToRoot false. setView in init is what places the
     * view in the dialog.
     */
    private val binding: DialogSpeedExplainBinding = DataBindingUtil.inflate<DialogSpeedExplainBinding>(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_speed_explain, vRoot, false)

    init {
        setView(binding.root)
        setCancelable(true)
    }

    /**
     * The item is bound before super.show(), so the dialog opens with its data. Both the close
     * view and the know button only dismiss the dialog.
     */
    fun show(data: PpxUnionIndex, onAction: () -> Unit = {}) {
        binding.item=data
        binding.viewClose.click {
            dismiss()
        }
        binding.tvKnow.click {
            dismiss()
        }
        super.show()
    }
}
