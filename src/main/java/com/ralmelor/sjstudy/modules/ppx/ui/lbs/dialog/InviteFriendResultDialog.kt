/*
 * Shows a full-screen dialog reporting how many friends were invited, using data binding set up
 * once in the constructor and filled in on each call to show. show sets the dismiss callback and
 * the OK button, then fills the avatar area from a ContactIndex.Prompt. If Global.isShowBanner is
 * set, it also requests a banner ad before displaying the dialog. showFriendHead chooses a
 * single-friend layout with a nickname or a row of up to five heads, and hands each image to
 * showHead. The binding is the only state, so repeated calls to show rewrite the same views.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogInviteFriendResultBinding
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.data.ContactIndex
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter
import me.dradalin.framework.util.Global
import me.dradalin.framework.util.TTAd

class InviteFriendResultDialog(
    context: Context
) : CustomDialog(context, 0) {
    /**
     * Created once in init and reused by every later call to show; all view updates go through it.
     */
    private val binding: DialogInviteFriendResultBinding

    init {
        // The !! makes construction throw if the context returns no LayoutInflater service.
        val layoutInflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
        // vRoot is passed only so the root gets matching layout params; attachToRoot is false, so
        // the view is attached later through setView.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_invite_friend_result,
            vRoot,
            false
        )
        // A transparent background and MATCH_PARENT in both directions let the bound content fill
        // the whole window without a visible dialog frame.
        window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The cast requires flContain's parent to be a LinearLayout, or it throws
        // ClassCastException; the container is then sized to the full display in pixels, for
        // example 1080 by 2340 on such a screen.
        val params = binding.flContain.layoutParams as LinearLayout.LayoutParams
        params.width = context.resources.displayMetrics.widthPixels
        params.height = context.resources.displayMetrics.heightPixels
        binding.flContain.layoutParams = params

        setView(binding.root)
        setCancelable(true)
        setAnimation(
            AnimationUtils.loadAnimation(context, R.anim.scale_in),
            AnimationUtils.loadAnimation(context, R.anim.null_out)
        )
    }

    /**
     * The listeners are replaced on each call, so only the latest onDismiss runs; the activity is
     * used only for the banner ad.
     */
    fun show(
        context: AppCompatActivity,
        prompt: ContactIndex.Prompt,
        onDismiss: () -> Unit = {}
    ) {
        setOnDismissListener {
            onDismiss()
        }
        binding.tvOk.click {
            dismiss()
        }
        showFriendHead(prompt.avatarList, prompt.nickname)
        // When the flag is off, flBanner is left as it is and no ad request is made.
        if (Global.isShowBanner) loadBanner(context)
        show()
    }

    private fun loadBanner(context: AppCompatActivity) {
        TTAd.showBannerExpressAd(context, "BANNER_AD_CODE_ID", binding.flBanner as ViewGroup)
    }

    /**
     * When CollectionUtil.isNotEmpty rejects the list, no view is touched, so the title and
     * sections keep whatever state they had before.
     */
    private fun showFriendHead(avatarList: List<String>, nickname: String) {
        if (CollectionUtil.isNotEmpty(avatarList)){
            if (avatarList.size > 1){
                // The title counts every avatar even though at most five are drawn; for example, 8
                // avatars give the count 8 but show only five heads.
                binding.tvTitle.text = "成功邀请${avatarList.size}位好友"
                binding.llMoreFriend.visibility = View.VISIBLE
                binding.llSingleFriend.visibility = View.GONE
                // Slots the new list leaves unused are hidden, so no earlier avatar stays.
                listOf(binding.ivHead1, binding.ivHead2, binding.ivHead3, binding.ivHead4, binding.ivHead5)
                    .forEach { it.visibility = View.GONE }
                val size = avatarList.size

                // Slots are filled in order from ivHead1. size is at least 2 here, so only lists
                // longer than five reach else, and they use the first five entries.
                when(size){
                    5 -> {
                        showHead(binding.ivHead1, avatarList[0])
                        showHead(binding.ivHead2, avatarList[1])
                        showHead(binding.ivHead3, avatarList[2])
                        showHead(binding.ivHead4, avatarList[3])
                        showHead(binding.ivHead5, avatarList[4])
                    }
                    4 -> {
                        showHead(binding.ivHead1, avatarList[0])
                        showHead(binding.ivHead2, avatarList[1])
                        showHead(binding.ivHead3, avatarList[2])
                        showHead(binding.ivHead4, avatarList[3])
                    }
                    3 -> {
                        showHead(binding.ivHead1, avatarList[0])
                        showHead(binding.ivHead2, avatarList[1])
                        showHead(binding.ivHead3, avatarList[2])
                    }
                    2 -> {
                        showHead(binding.ivHead1, avatarList[0])
                        showHead(binding.ivHead2, avatarList[1])
                    }
                    else -> {//大于5直接5个显示
                        showHead(binding.ivHead1, avatarList[0])
                        showHead(binding.ivHead2, avatarList[1])
                        showHead(binding.ivHead3, avatarList[2])
                        showHead(binding.ivHead4, avatarList[3])
                        showHead(binding.ivHead5, avatarList[4])
                    }
                }
            }else{
                binding.llMoreFriend.visibility = View.GONE
                binding.llSingleFriend.visibility = View.VISIBLE
                // Only the first avatar is shown, and the nickname is used only in this
                // single-friend case.
                showHead(binding.ivSingleHead, avatarList[0])
                binding.tvSingleName.text = nickname
                binding.tvTitle.text = "成功邀请好友"
            }
        }
    }

    /**
     * This only ever makes views visible; showFriendHead hides the unused slots first.
     */
    private fun showHead(imageView: ImageView, imgUrl: String){
        imageView.visibility = View.VISIBLE
        // The URL is passed unchanged to ImageViewAdapter.adaptSrc, which sets the image source.
        ImageViewAdapter.adaptSrc(imageView, imgUrl)
    }
}
