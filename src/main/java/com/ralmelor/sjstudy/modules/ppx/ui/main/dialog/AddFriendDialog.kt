/*
 * Shows a full-screen dialog where the user types an invite code to look up another user. show
 * adds a text watcher that dims or enables the OK view and sets the shared isCanClick flag, which
 * the OK tap checks before querying UserService for that code. When the lookup returns, the
 * keyboard is hidden, an AddFriendConfirmDialog opens with the code and returned info, and this
 * dialog dismisses itself. A banner ad is loaded into flBanner first when Global.isShowBanner is
 * set.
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
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogAddFriendBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.TTAd

class AddFriendDialog(context: Context) : CustomDialog(context, 0) {

    internal val binding =
        DataBindingUtil.inflate<DialogAddFriendBinding>(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_add_friend, vRoot, false)
    /**
     * Starts false, so the OK tap does nothing until the watcher sees non-empty text.
     */
    internal var isCanClick = false

    init {
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The cast requires flContain's parent to be a LinearLayout. Sizing it to the screen's
        // pixel dimensions, e.g. 1080 by 2340, fills the MATCH_PARENT window.
        val layoutParams = binding.flContain.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = context.resources.displayMetrics.widthPixels
        layoutParams.height = context.resources.displayMetrics.heightPixels
        binding.flContain.layoutParams = layoutParams
        setView(binding.root)
        setCancelable(true)
        binding.viewClose.click { dismiss() }
    }

    fun show(context: AppCompatActivity, onAction: () -> Unit = {}) {

        binding.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current text rather than s. Deleting the last character dims
                // OK to half alpha and blocks the tap again.
                if (!TextUtils.isEmpty(binding.etInviteCode.stringValue)) {
                    binding.tvOk.apply {
                        this.alpha = 1F
                    }
                    isCanClick = true
                } else {
                    binding.tvOk.apply {
                        this.alpha = 0.5F
                    }
                    isCanClick = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.tvOk.click {
            // Taps made while the field is empty are ignored, so an empty code is never sent.
            if(isCanClick) {
                val inviteCode = binding.etInviteCode.stringValue
                API.get<UserService>().getInfoByInviteCode(inviteCode).asResult(context) {
                    // The keyboard is hidden before the confirm dialog opens, so it doesn't stay
                    // over the new popup.
                    UIUtil.hideInput(context, currentFocus)
                    AddFriendConfirmDialog(context).show(context, inviteCode, it)
                    dismiss()
                }
            }
        }
        if (Global.isShowBanner) loadBanner(context)


        show()
    }

    private fun loadBanner(context: AppCompatActivity){
        TTAd.showBannerExpressAd(context, "YOUR_BANNER_AD_ID", binding.flBanner)
    }
}
