/*
 * Shows a home-page popup bound to a MainDialogInfo. A tap on the image routes to the item's
 * redirect URL and closes the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.MainDialogInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogMainPageBinding

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

import me.dradalin.framework.util.RouteUtil

/**
 * 首页弹窗
 */
class MainPageDialog(context: Context): CustomDialog(context) {
    private val binding: DialogMainPageBinding

    init {
        binding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_main_page, vRoot, false
        )
        setView(binding.root)
    }


    /**
     * 显示弹窗
     */
    fun show(data : MainDialogInfo) {
        binding.item = data

        // 关闭弹窗
        binding.viewImgClose.click {
            dismiss()
        }

        // isForced must be non-null, or this line throws. A forced popup cannot be cancelled and
        // hides its close button, so the image tap is its only way to dismiss.
        if (data.isForced!!) { // 是否强制显示弹窗
            setCancelable(false)
            binding.viewImgClose.visibility = View.GONE
        } else {
            setCancelable(true)
            binding.viewImgClose.visibility = View.VISIBLE
        }
        binding.ivImage.click { // 跳转到弹窗链接
            // redirectUrl is checked only at tap time, so a null value throws here rather than
            // when show is called.
            RouteUtil.route(context, data.redirectUrl!!)
            dismiss()
        }
        show()
    }
}
