/*
 * Shows single-page onboarding overlays on top of an activity with the NewbieGuide library, and
 * holds three process-wide flags that callers read and set through the getters and setters. Each
 * show method anchors a guide to the activity's decor view, uses a dimmed backdrop and a page that
 * a tap outside cannot dismiss, builds the Controller and shows it. Tapping the page's button or
 * highlighted area removes the controller, and the onRemoved callback then calls the caller's
 * onAction, so callers can chain one guide after the next. Most taps also log an analytics event
 * and post a click sound on LiveBus.
 */
package com.ralmelor.sjstudy.modules.ppx.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.umeng.analytics.MobclickAgent
import de.hdodenhof.circleimageview.CircleImageView
import ezy.ui.extension.click
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter
import me.dradalin.framework.util.NavBarUtil

/**
 * 新手引导
 */
object GuideUtil {
    /**
     * These flags live in the singleton for the whole process; none of the show methods in this
     * object read or change them.
     */
    private var isShow1 = false
    private var isShow2 = false
    private var isShowStrengDialog = false
    fun isShow1(): Boolean {
        return isShow1
    }

    fun setShow1(isShow1: Boolean) {
        GuideUtil.isShow1 = isShow1
    }

    fun isShow2(): Boolean {
        return isShow2
    }

    fun setShow2(show2: Boolean) {
        isShow2 = show2
    }

    fun isShowStrengDialog(): Boolean {
        return isShowStrengDialog
    }

    fun setShowStrengDialog(showStrengDialog: Boolean) {
        isShowStrengDialog = showStrengDialog
    }

    /**
     * Resets only isShowStrengDialog, and isShow1 and isShow2 keep their values.
     */
    fun initGuide(){
        isShowStrengDialog = false
    }

    /**
     * 两位好友门神引导
     */
    fun showTwoFriendMencen(activity: Activity, friendInfoList: List<NewUserGuideInfo.FriendInfo>, onAction: () -> Unit = {}) {
        // Declared before the builder so that click lambdas can capture it; they read it only when
        // tapped, which is after the assignment below.
        var controller: Controller? = null
        HighlightOptions.Builder().setOnClickListener{
            controller?.remove()
        }.build()
        val builder = NewbieGuide.with(activity)
                .setLabel("gameMencenRewardTab")
                .alwaysShow(true)
                .anchor(activity.window.decorView)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.parseColor("#80131A30"))
                                .setLayoutRes(R.layout.guide_two_friend_mencen)
                                .setOnLayoutInflatedListener { view, controller ->
                                    val leftAvatarView = view.findViewById<CircleImageView>(R.id.iv_left_avatar)
                                    val leftNameView = view.findViewById<TextView>(R.id.tv_left_name)
                                    val rightAvatarView = view.findViewById<CircleImageView>(R.id.iv_right_avatar)
                                    val rightNameView = view.findViewById<TextView>(R.id.tv_right_name)
                                    val okView = view.findViewById<ImageView>(R.id.iv_ok)
                                    // The list must hold at least two entries, because indexes 0
                                    // and 1 are read when the layout inflates, and a shorter list
                                    // throws IndexOutOfBoundsException at that point.
                                    ImageViewAdapter.adaptSrc(leftAvatarView, friendInfoList[0].avatar)
                                    leftNameView.text = friendInfoList[0].nickname
                                    ImageViewAdapter.adaptSrc(rightAvatarView, friendInfoList[1].avatar)
                                    rightNameView.text = friendInfoList[1].nickname

                                    // This tap logs "guide_1", posts a click sound and removes the
                                    // guide, which in turn fires onRemoved and runs onAction.
                                    okView.click {
                                        MobclickAgent.onEvent(Env.application, "guide_1")
                                        LiveBus.with<PlaySound>().postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
                                        // Here controller is the lambda's own parameter, which
                                        // shadows the outer var, so the guide is removed through
                                        // the listener's controller.
                                        controller?.remove()
                                    }
                                }
                )
        // Only onRemoved does anything, so onAction runs on each removal of this guide, whichever
        // handler triggered it.
        builder.setOnGuideChangedListener(object : OnGuideChangedListener{
                    override fun onShowed(controller: Controller) {

                    }

                    override fun onRemoved(controller: Controller) {
                        onAction.invoke()
                    }

                })
        // The controller must be assigned before show() so that a tap never finds the captured var
        // still null.
        controller = builder.build()
        controller.show()
    }

    /**
     * 查看好友位置门神
     */
    fun showFriendLocationMencen(activity: Activity, view: View, onAction: () -> Unit = {}) {
        var controller: Controller? = null
        // These options attach the click handler to the highlighted area: a tap logs "guide_2",
        // plays the click sound and closes the guide.
        val options = HighlightOptions.Builder()
                .setOnClickListener{
                    MobclickAgent.onEvent(Env.application, "guide_2")
                    LiveBus.with<PlaySound>().postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
                    controller?.remove()
                }.build()
        // The library receives 30 as corner radius and -15 as padding for the highlight around the
        // given view, so the rounded cut-out sits inside the view's bounds.
        val builder = NewbieGuide.with(activity)
                .setLabel("gameMencenRewardTab")
                .alwaysShow(true)
                .anchor(activity.window.decorView)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.parseColor("#80131A30"))
                                .addHighLightWithOptions(view,HighLight.Shape.ROUND_RECTANGLE, 30, -15, options)
                                .setLayoutRes(R.layout.guide_look_friend_location_mencen)
                )
        // The onAction passed by the caller runs once this guide is removed.
        builder.setOnGuideChangedListener(object : OnGuideChangedListener{
                    override fun onShowed(controller: Controller) {

                    }

                    override fun onRemoved(controller: Controller) {
                        onAction.invoke()
                    }

                })
        // Assigned before show() so the highlight click handler can remove this guide.
        controller = builder.build()
        controller.show()
    }

    /**
     * 领取红包门神
     */
    fun showOpenRedBagMencen(activity: Activity, view: View, onAction: () -> Unit = {}) {
        var controller: Controller? = null
        // A tap on the highlight logs "guide_3" and closes the guide but posts no click sound,
        // unlike the other highlight guides.
        val options = HighlightOptions.Builder()
                .setOnClickListener{
                    MobclickAgent.onEvent(Env.application, "guide_3")
                    controller?.remove()
                }.build()
        // Padding is 0 here, so the cut-out matches the view's bounds, while the other highlight
        // guides use -15.
        val builder = NewbieGuide.with(activity)
                .setLabel("gameMencenRewardTab")
                .alwaysShow(true)
                .anchor(activity.window.decorView)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.parseColor("#80131A30"))
                                .addHighLightWithOptions(view,HighLight.Shape.ROUND_RECTANGLE, 30, 0, options)
                                .setLayoutRes(R.layout.guide_open_red_bag_mencen)
                )
        // Removal by the highlight tap is what runs onAction.
        builder.setOnGuideChangedListener(object : OnGuideChangedListener{
                    override fun onShowed(controller: Controller) {

                    }

                    override fun onRemoved(controller: Controller) {
                        onAction.invoke()
                    }

                })
        // Must come before show() so the captured controller is set before any tap.
        controller = builder.build()
        controller.show()
    }

    /**
     *  寻找门神
     */
    fun showFindMencen(activity: Activity, view: View, onAction: () -> Unit = {}) {
        var controller: Controller? = null
        // A tap on the highlight logs "guide_5", plays the click sound and closes the guide.
        val options = HighlightOptions.Builder()
                .setOnClickListener{
                    MobclickAgent.onEvent(Env.application, "guide_5")
                    LiveBus.with<PlaySound>().postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
                    controller?.remove()
                }.build()
        // The page also inflates a layout whose bottom spacer is adjusted for the navigation bar
        // in the listener below.
        val builder = NewbieGuide.with(activity)
                .setLabel("gameMencenRewardTab")
                .alwaysShow(true)
                .anchor(activity.window.decorView)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.parseColor("#80131A30"))
                                .addHighLightWithOptions(view,HighLight.Shape.ROUND_RECTANGLE, 30, -15, options)
                                .setLayoutRes(R.layout.guide_find_mencen)
                                .setOnLayoutInflatedListener { view: View, _: Controller? ->
                                    // The bottom spacer is only visible when a navigation bar is shown
                                    val bottomVisibleView = view.findViewById<View>(R.id.view_bottom)
                                    // The result of NavBarUtil decides the spacer: VISIBLE when a
                                    // navigation bar shows and GONE otherwise, so the layout takes
                                    // up no extra space without one.
                                    if (NavBarUtil.isShowNavBar(activity)){
                                        bottomVisibleView.visibility = View.VISIBLE
                                    }else{
                                        bottomVisibleView.visibility = View.GONE
                                    }
                                }
                )
        // Runs the caller's onAction after the guide is removed.
        builder.setOnGuideChangedListener(object : OnGuideChangedListener{
                    override fun onShowed(controller: Controller) {

                    }

                    override fun onRemoved(controller: Controller) {
                        onAction.invoke()
                    }

                })
        // Assigned before show() so the tap handler can reach it.
        controller = builder.build()
        controller.show()
    }

    /**
     * 联系门神引导
     */
    fun showContactMencen(activity: Activity,onAction: () -> Unit = {}) {
        // This guide has no highlight and uses its own label, while the other four share
        // "gameMencenRewardTab".
        var controller: Controller? = null
        // Only the "know" button inside the inflated layout closes this page, since a tap outside
        // does not cancel it.
        val builder = NewbieGuide.with(activity)
                .setLabel("showContactMencen")
                .alwaysShow(true)
                .anchor(activity.window.decorView)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.parseColor("#80131A30"))
                                .setLayoutRes(R.layout.guide_contact_mencen)
                                .setOnLayoutInflatedListener { view: View, _: Controller? ->
                                    val tvKnow = view.findViewById<View>(R.id.tv_know)
                                    // The listener's controller parameter is ignored here, so this
                                    // uses the outer var, which is assigned before show(). This
                                    // tap logs no analytics event and plays no sound.
                                    tvKnow.click {
                                        controller?.remove()
                                    }
                                }
                )
        // Removal through the "know" button is what triggers onAction.
        builder.setOnGuideChangedListener(object : OnGuideChangedListener{
                    override fun onShowed(controller: Controller) {

                    }

                    override fun onRemoved(controller: Controller) {
                        onAction.invoke()
                    }

                })
        // The build happens after the listener is set, so the controller it returns carries the
        // onRemoved callback.
        controller = builder.build()
        controller.show()
    }


}
