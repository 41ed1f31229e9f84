/*
 * Shows an inviter's details in a cancelable dialog whose data-bound layout is inflated once, at
 * construction. Each call to show binds a new InviterInfo, styles the wx and qq rows by whether
 * each value is present, re-sets the click handlers for that data, and then displays the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.InviterInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogInviteFriendBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

import me.dradalin.framework.util.RouteUtil

class InviteFriendDialog(context: Context) : CustomDialog(context) {

    private val binding: DialogInviteFriendBinding

    init {
        // vRoot is passed only as the parent for layout parameters; attachToRoot is false, so
        // setView does the attaching.
        binding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_invite_friend,
            vRoot, false
        )
        setView(binding.root)
        setCancelable(true)
    }

    fun show(data: InviterInfo, onAction: () -> Unit = {}) {
        binding.item = data
        // A null or empty wx shows placeholder text in grey, and the copy control gets a grey
        // color so it looks inactive; otherwise the value and the active colors are shown. The qq
        // block below follows the same rule.
        if (!data.wx.isNullOrEmpty()) {
            binding.tvWx.text = data.wx
            binding.tvWx.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            binding.tvCopyWx.setTextColor(ContextCompat.getColor(context, R.color.color_537ef6))
        } else {
            binding.tvWx.text = "未填写"
            binding.tvWx.setTextColor(ContextCompat.getColor(context, R.color.color_bebebe))
            binding.tvCopyWx.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        }
        if (!data.qq.isNullOrEmpty()) {
            binding.tvQq.text = data.qq
            binding.tvQq.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            binding.tvCopyQq.setTextColor(ContextCompat.getColor(context, R.color.color_537ef6))
        } else {
            binding.tvQq.text = "未填写"
            binding.tvQq.setTextColor(ContextCompat.getColor(context, R.color.color_bebebe))
            binding.tvCopyQq.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        }
        // Handlers are set on every show so that their lambdas capture this call's data rather
        // than an earlier one.
        binding.viewClose.click { dismiss() }
        binding.tvCopyWx.click {
            // The emptiness check is repeated here, so tapping copy on a placeholder row does
            // nothing and no placeholder text is copied.
            if (!data.wx.isNullOrEmpty()) {
                UIUtil.showToast(context, "复制成功")
                UIUtil.copyData(context, data.wx!!)
            }
        }
        binding.tvCopyQq.click {
            if (!data.qq.isNullOrEmpty()) {
                UIUtil.showToast(context, "复制成功")
                UIUtil.copyData(context, data.qq!!)
            }
        }
        binding.llSettingSocial.click {
            RouteUtil.route(context, "app/setting/social")
            dismiss()
        }
        show()
    }
}
