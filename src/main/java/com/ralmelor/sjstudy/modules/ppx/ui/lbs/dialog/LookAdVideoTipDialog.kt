/*
 * Shows a full-screen tip dialog that cannot be cancelled and offers to play an ad. The
 * constructor inflates the layout, stretches the window and content container to the screen and
 * wires the close view. show then binds the play button to AdUtil.loadAdResult for the given
 * eventId, may load a banner, and displays the dialog. onAction runs only when the ad result
 * reports success; on failure the dialog stays open.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLookAdVideoTipsBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.AdUtil
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.NavBarUtil
import me.dradalin.framework.util.TTAd

class LookAdVideoTipDialog (context: Context) : CustomDialog(context, 0) {

    /**
     * The layout is inflated against vRoot with attachToRoot false, so the root is added only by
     * setView in init; the !! throws at construction if no LayoutInflater service is returned.
     */
    private val binding: DialogLookAdVideoTipsBinding =
        DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_look_ad_video_tips,
            vRoot,
            false,
        )

    init {
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // The cast needs flContain's parent to be a LinearLayout. Sizing it to the display pixels,
        // such as 1080x2340 on a 1080x2340 screen, makes the content fill the screen.
        val layoutParam = binding.flContain.layoutParams as LinearLayout.LayoutParams
        layoutParam.width = context.resources.displayMetrics.widthPixels
        layoutParam.height = context.resources.displayMetrics.heightPixels
        binding.flContain.layoutParams = layoutParam
        setView(binding.root)
        setCancelable(false)
        binding.viewClose.click { dismiss() }
    }

    fun show(context: AppCompatActivity, eventId: Int, onAction: () -> Unit = {}) {
        // This listener is set on each call to show, so a click uses that call's context, eventId
        // and onAction.
        binding.llPlay.click {
            AdUtil.loadAdResult(context, eventId) {
                if (it.isSuccess) {
                    onAction()
                    dismiss()
                }
            }
        }
        // viewBottom is changed only when banners are shown; otherwise it keeps the visibility set
        // by the layout.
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

    private fun loadBanner(context: AppCompatActivity) {
        TTAd.showBannerExpressAd(context, "YOUR_BANNER_AD_SLOT_ID", binding.flBanner)
    }
}
