/*
 * Lets the user view and change three server-side visibility switches for inviter, friends and
 * location. onLoadData fetches a UserPrivacy record into mItem and the three flags. Each tap flips
 * one flag, redraws the icons through updateState, posts the whole set through saveState, logs an
 * analytics event and shows a toast. Saving needs mItem, because its wx and qq values are sent
 * back along with the flags.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.data.UserPrivacy
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySocialPrivateBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import com.umeng.analytics.MobclickAgent
import me.dradalin.framework.Env
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

class SocialPrivateActivity : BindingActivity<ActivitySocialPrivateBinding>(R.layout.activity_social_private) {

    /**
     * Holds the last record from the server and stays null until the first usersPrivacy response
     * arrives; saveState checks it to decide whether it can save.
     */
    private var mItem: UserPrivacy? = null

    /**
     * All three flags start as on, so the switches show on from onSetupUI until the loaded values
     * replace them.
     */
    private var isOpenParentLook = true
    private var isOpenFriendLook = true
    private var isOpenLocationLook = true

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "隐私设置"
        binding.title.ivBack.click { finish() }
        updateState()
        click()
    }

    private fun click() {
        binding.llSettingSocial.click {
            RouteUtil.route(this, "app/setting/social")
            MobclickAgent.onEvent(Env.application, "set_social")
        }
        // The icon is redrawn before the save so it changes at once; the toast reports the local
        // flag, not the server reply.
        binding.ivParentLook.click {
            isOpenParentLook = !isOpenParentLook
            updateState()
            saveState()
            MobclickAgent.onEvent(Env.application, "set_inviteescansee")
            if (isOpenParentLook) {
                UIUtil.showToast(this, "已开启")
            } else {
                UIUtil.showToast(this, "已关闭")
            }
        }
        binding.ivFriendLook.click {
            isOpenFriendLook = !isOpenFriendLook
            updateState()
            saveState()
            MobclickAgent.onEvent(Env.application, "set_friendscansee")
            if (isOpenFriendLook) {
                UIUtil.showToast(this, "已开启")
            } else {
                UIUtil.showToast(this, "已关闭")
            }
        }
        binding.ivLocationLook.click {
            isOpenLocationLook = !isOpenLocationLook
            updateState()
            saveState()
            MobclickAgent.onEvent(Env.application, "set_location4free")
            if (isOpenLocationLook) {
                UIUtil.showToast(this, "已开启")
            } else {
                UIUtil.showToast(this, "已关闭")
            }
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        super.onLoadData(isRefresh)
        API.get<UserService>().usersPrivacy().asResult(this) {
            mItem = it
            // Only 1 counts as on; 0 or any other value turns the switch off.
            isOpenParentLook = it.isDisplayInviter == 1
            isOpenFriendLook = it.isDisplayFriend == 1
            isOpenLocationLook = it.isDisplayLocation == 1
            updateState()
        }
    }

    private fun updateState() {
        if (isOpenParentLook) binding.ivParentLook.setImageResource(R.mipmap.ic_lbs_switch_on)
        else binding.ivParentLook.setImageResource(R.mipmap.ic_lbs_switch_off)
        if (isOpenFriendLook) binding.ivFriendLook.setImageResource(R.mipmap.ic_lbs_switch_on)
        else binding.ivFriendLook.setImageResource(R.mipmap.ic_lbs_switch_off)
        if (isOpenLocationLook) binding.ivLocationLook.setImageResource(R.mipmap.ic_lbs_switch_on)
        else binding.ivLocationLook.setImageResource(R.mipmap.ic_lbs_switch_off)
    }

    private fun saveState() {
        // Settings not loaded yet: fetch them instead of saving
        if (mItem == null) {
            // When the reload returns, it resets all three flags from the server. A tap made
            // before the first load therefore ends up showing the server values, not the flipped
            // one.
            onLoadData(true)
            return
        }

        val isParent = if (isOpenParentLook) 1 else 0
        val isFriend = if (isOpenFriendLook) 1 else 0
        val isLocation = if (isOpenLocationLook) 1 else 0
        // The full set is sent each time, not just the changed flag, and wx and qq are passed
        // through unchanged from mItem; the empty callback ignores the reply.
        API.get<UserService>().usersPrivacySave(
            isParent,
            isFriend,
            isLocation,
            mItem!!.wx,
            mItem!!.qq
        ).asResult(this) { }
    }

}
