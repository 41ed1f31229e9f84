/*
 * Shows a cash-reward popup that fills the screen and displays one MapIndex.CashReward item. The
 * init block inflates the layout, clears and enlarges the window, sizes flContain to the display,
 * and sets a scale-in entry animation. Each call to show() binds a new item, sets the OK button
 * and the dismiss callback, and shows the dialog. When Global.isShowBanner is set, show() also
 * loads a banner ad into flBanner and shows or hides viewBottom.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogCashRewardBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.NavBarUtil
import me.dradalin.framework.util.TTAd

/**
 * 现金红包弹窗
 */
class CashRewardDialog(context: Context) :
        CustomDialog(context, 0) {

    private val binding: DialogCashRewardBinding

    init {
        // The layout is inflated with vRoot as parent but not attached to it; setView later
        // supplies the real container.
        binding = DataBindingUtil.inflate(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
                R.layout.dialog_cash_reward, vRoot, false)
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        // This cast requires flContain's parent in dialog_cash_reward to be a LinearLayout; any
        // other parent throws ClassCastException when the dialog is built.
        val params = binding.flContain.layoutParams as LinearLayout.LayoutParams
        // The size comes from raw display metrics. On a 1080x2340 display, flContain becomes
        // 1080x2340 pixels.
        params.width = context.resources.displayMetrics.widthPixels
        params.height = context.resources.displayMetrics.heightPixels
        binding.flContain.layoutParams = params
        setView(binding.root)
        setCancelable(true)
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in), AnimationUtils.loadAnimation(context, R.anim.null_out))
    }

    fun show(context: AppCompatActivity, cashReward: MapIndex.CashReward, onDismiss: () -> Unit = {}) {
        binding.item = cashReward
        // Each show() call replaces the listener, so only the latest onDismiss runs.
        setOnDismissListener { onDismiss() }
        binding.tvOk.click { dismiss() }
        // When banners are off, no ad loads and viewBottom keeps the visibility set in its layout.
        if (Global.isShowBanner) {
            loadBanner(context)
            if (NavBarUtil.isShowNavBar(context)) {
                binding.viewBottom.visibility = View.VISIBLE
            } else {
                binding.viewBottom.visibility = View.GONE
            }
        }

        show()
    }

    /**
     * 加载Banner广告
     */
    private fun loadBanner(context: AppCompatActivity) {
        TTAd.showBannerExpressAd(
                context, "BANNER_AD_SLOT_ID", binding.flBanner
        )
    }

}
