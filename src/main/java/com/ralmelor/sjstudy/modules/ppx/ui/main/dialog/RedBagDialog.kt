/*
 * Shows a full-screen, non-cancellable dialog for a red packet in one of three modes: single, all
 * or ad. The mode and whether an amount was passed decide which header and which unopened or
 * opened panel are shown. The constructor inflates the binding and sizes the window, and show()
 * must be called next to fill in the views, wire the buttons and display the dialog. Every button
 * ends in dismiss(), and most of them also run the caller's onAction. When Global.isShowBanner is
 * set, a banner ad is loaded into the dialog as well.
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
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapAllRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogRedBagBinding
import com.ralmelor.sjstudy.modules.ppx.event.MainTabRoute
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil
import com.umeng.analytics.MobclickAgent
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.NavBarUtil
import me.dradalin.framework.util.RouteUtil
import me.dradalin.framework.util.TTAd

class RedBagDialog(context: Context) : CustomDialog(context, 0) {
    /**
     * Inflated against vRoot only for its layout params and not attached (false); setView in init
     * attaches it as the dialog content.
     */
    private val binding: DialogRedBagBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_red_bag,
        vRoot, false
    )

    init {
        window?.run {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // MATCH_PARENT in both directions plus a transparent background lets the dialog cover
            // the whole screen without the default frame.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        (binding.flContain.layoutParams as LinearLayout.LayoutParams).run {
            // Forces the container to the full display size in pixels; the cast assumes flContain
            // sits in a LinearLayout, otherwise it throws ClassCastException.
            width = context.resources.displayMetrics.widthPixels
            height = context.resources.displayMetrics.heightPixels
            binding.flContain.layoutParams = this
        }

        setView(binding.root)
        // Back presses and outside taps do not close the dialog, so only the buttons wired in
        // show() can dismiss it.
        setCancelable(false)

        // 获取动画
        val animEnter = AnimationUtils.loadAnimation(context, R.anim.scale_in)
        val animExit = AnimationUtils.loadAnimation(context, R.anim.null_out)
        setAnimation(animEnter, animExit)
    }

    /**
     * An empty amount means the packet is still unopened; a non-empty amount shows the opened
     * state with that value bound to item.
     */
    fun show(
        context: AppCompatActivity,
        amount: String,
        redBagType: Int,
        lbsMarkerInfo: LbsMarkerInfo? = null,
        allRedbagInfo: MapAllRedBagInfo? = null,
        isShowCash: Boolean? = false,
        onAction: () -> Unit = {}
    ) {

        binding.item = amount

        // The all mode always starts in the opened layout and requires allRedbagInfo, because the
        // !! below throws on null.
        if (redBagType == RED_BAG_TYPE_All) {
            binding.llSingleRedBagHead.visibility = View.GONE
            binding.llMultipleRedBagHead.visibility = View.VISIBLE
            binding.llOpenRedBagBefore.visibility = View.GONE
            binding.llOpenRedBagAfter.visibility = View.VISIBLE
            binding.llItem.setBackgroundResource(R.mipmap.ic_red_bag_open_after_bg)
            // For example, a redPacketCount of 3 produces "共打开3个红包".
            binding.tvAllRedBagCount.text = "共打开${allRedbagInfo!!.redPacketCount}个红包"
            showMoreHead(allRedbagInfo.avatarList)
        } else {
            binding.llSingleRedBagHead.visibility = View.VISIBLE
            binding.llMultipleRedBagHead.visibility = View.GONE
            binding.llOpenRedBagBefore.visibility = View.VISIBLE
            binding.llOpenRedBagAfter.visibility = View.GONE
            binding.llItem.setBackgroundResource(R.mipmap.ic_red_bag_open_before_bg)

            // A redBagType other than the three constants leaves both avatar views and the name
            // untouched.
            if (redBagType == RED_BAG_TYPE_SINGLE) {
                binding.ivAvatar.visibility = View.VISIBLE
                ImageViewAdapter.adaptSrc(binding.ivAvatar, lbsMarkerInfo?.avatar)
                binding.tvName.text = lbsMarkerInfo?.nickname
            } else if (redBagType == RED_BAG_TYPE_AD) {
                binding.ivAvatarAd.visibility = View.VISIBLE
                binding.ivAvatarAd.setImageResource(R.mipmap.ic_launcher)
                binding.tvName.text = "你在哪"
            }
        }

        // 打开红包
        binding.ivOpen.click {
            onAction()
            dismiss()
        }

        // 展开后的显示
        if (amount.isNotEmpty() && (redBagType == RED_BAG_TYPE_SINGLE || redBagType == RED_BAG_TYPE_AD)) {
            binding.llItem.setBackgroundResource(R.mipmap.ic_red_bag_open_after_bg)

            binding.llOpenRedBagBefore.visibility = View.GONE
            binding.llOpenRedBagAfter.visibility = View.VISIBLE

            // isShowCash defaults to false, but an explicit null passed here throws at the !!.
            if (isShowCash!!) {
                binding.ivOk.setImageResource(R.mipmap.ic_red_bag_cash)
            } else {
                binding.ivOk.setImageResource(R.mipmap.ic_red_bag_ok)
            }
        }

        // 确定按钮
        binding.ivOk.click {
            // In cash mode the analytics event "guide_8" is logged and the wallet route is opened
            // before the common onAction and dismiss.
            if(isShowCash!!) {
                MobclickAgent.onEvent(Env.application, "guide_8")
                RouteUtil.route(context, "user/wallet")
            }
            onAction()
            dismiss()
        }

        // 关闭
        binding.ivClose.click {
            // Closing an unopened packet (empty amount) dismisses without calling onAction.
            if (amount.isNotEmpty()) {
                onAction()
            }
            dismiss()
        }

        // The VIP button appears only for non-VIP users whose noviceStep is above 1 and who have
        // an amount; a null noviceStep throws.
        if (UserData.value.isVIP == 0 && UserData.value.noviceStep!! > 1 && amount.isNotEmpty()) {
            binding.ivOpenVip.visibility = View.VISIBLE
        }

        // 开通会员
        binding.ivOpenVip.click {
            // Posts a MainTabRoute with "privilege" on LiveBus for any observer of that type, then
            // continues like the other buttons.
            LiveBus.with(MainTabRoute::class.java).postValue(MainTabRoute("privilege"))
            onAction()
            dismiss()
        }

        // viewBottom is toggled to match whether a navigation bar is showing, and only when
        // banners are enabled.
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
     * banner展示
     */
    private fun loadBanner(context: AppCompatActivity) {
        TTAd.showBannerExpressAd(context, "BANNER_AD_SLOT_ID", binding.flBanner)

    }

    /**
     * 显示更多头像
     * */
    private fun showMoreHead(avatarList: List<String>) {
        // Fills avatar slots in list order, up to six. For example, 8 avatars fill ivHead1 through
        // ivHead6 and show llMoreDot, 2 avatars fill only the first two, and an empty list shows
        // none.
        if (CollectionUtil.isNotEmpty(avatarList)) {
            when (avatarList.size) {
                1 -> {
                    showHead(binding.ivHead1, avatarList[0])
                }
                2 -> {
                    showHead(binding.ivHead1, avatarList[0])
                    showHead(binding.ivHead2, avatarList[1])
                }
                3 -> {
                    showHead(binding.ivHead1, avatarList[0])
                    showHead(binding.ivHead2, avatarList[1])
                    showHead(binding.ivHead3, avatarList[2])
                }
                4 -> {
                    showHead(binding.ivHead1, avatarList[0])
                    showHead(binding.ivHead2, avatarList[1])
                    showHead(binding.ivHead3, avatarList[2])
                    showHead(binding.ivHead4, avatarList[3])
                }
                5 -> {
                    showHead(binding.ivHead1, avatarList[0])
                    showHead(binding.ivHead2, avatarList[1])
                    showHead(binding.ivHead3, avatarList[2])
                    showHead(binding.ivHead4, avatarList[3])
                    showHead(binding.ivHead5, avatarList[4])
                }
                6 -> {
                    showHead(binding.ivHead1, avatarList[0])
                    showHead(binding.ivHead2, avatarList[1])
                    showHead(binding.ivHead3, avatarList[2])
                    showHead(binding.ivHead4, avatarList[3])
                    showHead(binding.ivHead5, avatarList[4])
                    showHead(binding.ivHead6, avatarList[5])
                }
                else -> {
                    showHead(binding.ivHead1, avatarList[0])
                    showHead(binding.ivHead2, avatarList[1])
                    showHead(binding.ivHead3, avatarList[2])
                    showHead(binding.ivHead4, avatarList[3])
                    showHead(binding.ivHead5, avatarList[4])
                    showHead(binding.ivHead6, avatarList[5])

                    binding.llMoreDot.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Makes the slot visible, since the slots appear only as they are filled, then loads the URL
     * through ImageViewAdapter.
     */
    private fun showHead(imageView: ImageView, imgUrl: String) {
        imageView.visibility = View.VISIBLE
        ImageViewAdapter.adaptSrc(imageView, imgUrl)
    }

    companion object {
        /**
         * These values are compared against the redBagType argument of show().
         */
        val RED_BAG_TYPE_SINGLE = 1//单个红包
        val RED_BAG_TYPE_All = 2//所有红包
        val RED_BAG_TYPE_AD = 3//广告红包
    }
}
