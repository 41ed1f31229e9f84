/*
 * Shows a full-screen red-envelope reward popup from a data-bound layout that is inflated once,
 * when the dialog is built. The init block sets up the transparent window, sizes the content
 * container to the display, and sets the enter and exit animations. Each call to show(amount,
 * onAction) resets the envelope to its unopened look, switches to the opened look when the amount
 * is non-empty, rewires both buttons and then displays the dialog. Both buttons run their own
 * action first and then dismiss.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogNewUserGuideRewardBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.RouteUtil

/**
 * 领取新人大礼对话框
 */
class NewUserGuideRewardDialog(context: Context) : CustomDialog(context, 0) {

    /**
     * The layout is inflated against vRoot but not attached to it, so it gets layout params from
     * that parent; setView in init attaches it.
     */
    private val binding: DialogNewUserGuideRewardBinding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_new_user_guide_reward,
            vRoot,
            false
        )

    init {
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // The cast needs flContain's parent to be a LinearLayout. The container then matches the
        // raw display size, for example 1080 by 2340 pixels.
        binding.flContain.layoutParams = ((binding.flContain.layoutParams) as LinearLayout.LayoutParams).also {
            it.width = (context.resources.displayMetrics.widthPixels)
            it.height = context.resources.displayMetrics.heightPixels
        }

        setView(binding.root)
        // Back press and outside taps do not close it, so the dialog closes only through the two
        // buttons below.
        setCancelable(false)
        val animationIn = AnimationUtils.loadAnimation(context, R.anim.scale_in)
        val animationOut = AnimationUtils.loadAnimation(context, R.anim.null_out)
        setAnimation(animationIn, animationOut)
    }

    fun show(
        amount: String,
        onAction: () -> Unit = {}
    ) {
        // The unopened state is applied first on every call because the same dialog can be shown
        // again. An empty amount keeps it, and any non-empty text, such as "0.30", switches to the
        // opened background and section.
        binding.item = amount
        binding.llSingleRedBagHead.visibility = View.VISIBLE
        binding.llOpenRedBagBefore.visibility = View.VISIBLE
        binding.llOpenRedBagAfter.visibility = View.GONE
        binding.llItem.setBackgroundResource(R.mipmap.ic_red_bag_open_before_bg)
        if (amount.isNotEmpty()) {
            binding.llItem.setBackgroundResource(R.mipmap.ic_red_bag_open_after_bg)
            binding.llOpenRedBagBefore.visibility = View.GONE
            binding.llOpenRedBagAfter.visibility = View.VISIBLE
        }
        // The listeners are set again on each call, so a tap runs the onAction passed to the
        // latest show.
        binding.ivOpen.click {
            onAction.invoke()
            dismiss()
        }
        binding.ivCash.click {
            RouteUtil.route(context, "user/wallet")
            dismiss()
        }
        show()
    }
}
