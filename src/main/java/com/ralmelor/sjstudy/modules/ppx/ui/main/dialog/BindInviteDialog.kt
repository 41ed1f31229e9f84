/*
 * Collects an invite code in a full-screen dialog, looks up who owns it, and hands the result to
 * BindInviteConfirmDialog. Typing updates the isCanClick flag, which gates the confirm button. A
 * successful lookup hides the keyboard, opens the confirmation dialog and dismisses this one. When
 * Global.isShowBanner is set, a banner ad is loaded into flBanner, and a bottom spacer is shown
 * only while a navigation bar is present.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogBindInviteBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.NavBarUtil
import me.dradalin.framework.util.TTAd

class BindInviteDialog(context: Context) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogBindInviteBinding>(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!, R.layout.dialog_bind_invite, vRoot, false)

    init {
        // 全屏显示
        window?.run {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        //弹窗宽高 满屏
        binding.flContain.layoutParams = (binding.flContain.layoutParams as LinearLayout.LayoutParams)
                .apply {
                    width = context.resources.displayMetrics.widthPixels
                    height = context.resources.displayMetrics.heightPixels
                }
        setView(binding.root)
        setCancelable(true)
        binding.viewClose.click { dismiss() }
    }

    /**
     * Starts false, so the confirm button does nothing until text has been entered.
     */
    var isCanClick = false
    fun show(context: AppCompatActivity, onAction: () -> Unit = {}) {
        binding.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than s. Any non-empty text, even spaces, enables the
                // button at full opacity, and clearing the field dims it to half opacity.
                if (!TextUtils.isEmpty(binding.etInviteCode.stringValue())) {
                    binding.tvOk.alpha = 1f
                    isCanClick = true
                } else {
                    binding.tvOk.alpha = 0.5f
                    isCanClick = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.tvOk.click {
            if (isCanClick) {
                val inviteCode = binding.etInviteCode.stringValue()
                API.get<UserService>().getInfoByInviteCode(inviteCode)
                        .asResult(context) { info ->
                            UIUtil.hideInput(context, currentFocus)
                            // The confirm dialog receives the same code that was looked up, so
                            // binding uses exactly that value.
                            BindInviteConfirmDialog(context).show(context, inviteCode, info)
                            dismiss()
                        }
            }

        }
        if (Global.isShowBanner) {
            loadBanner(context)
            binding.viewBottom.run {
                visibility = if (NavBarUtil.isShowNavBar(context)) View.VISIBLE else View.GONE
            }
        }
        show()
    }

    private fun loadBanner(context: AppCompatActivity) {
        TTAd.showBannerExpressAd(context, "YOUR_BANNER_AD_ID", binding.flBanner)
    }
}
