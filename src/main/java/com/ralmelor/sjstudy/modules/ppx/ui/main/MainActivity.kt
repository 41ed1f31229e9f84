/*
 * Hosts the app's main screen: a bottom tab bar whose tag strings double as Koin qualifiers, so
 * selecting a tab makes the switcher show the Fragment registered under that name. The starting
 * tab comes from the intent argument, then from saved state, then from TAB_DEFAULT, and
 * onNewIntent can reselect it later. LiveBus events from elsewhere play sounds, route to a tab or
 * finish the activity. It also slides an add-friend menu in and out, and needs two back presses to
 * exit.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.tencent.bugly.beta.Beta
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.event.FinishAllActivity
import com.ralmelor.sjstudy.modules.ppx.event.MainTabRoute
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.AddFriendDialog
import com.ralmelor.sjstudy.modules.ppx.util.SoundUtil
import com.umeng.analytics.MobclickAgent

import ezy.handy.argument.ArgumentString
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.fragment.ProvidedFragmentSwitcher
import ezy.ui.systemui.SystemUI

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil

class MainActivity : ArchActivity(R.layout.activity_main) {

    companion object {

        /**
         * Set to true once onSetupUI completes and back to false in onDestroy; it lives in the
         * companion, so every instance shares it.
         */
        var isStart: Boolean = false

        const val TAB_DEFAULT = "feed"
    }


    /**
     * Starts at 0, so the first back press is always more than 4000 ms after it and only arms the
     * exit.
     */
    private var mLastClickTime: Long = 0
    private var isLoadDialog: Boolean = false
    /**
     * Cleared by the first onTabSelected call.
     */
    private var isFirstPlaySound: Boolean = true

    /**
     * The tag passed to show becomes a named() qualifier on Koin's root scope, so every tab tag
     * needs a matching named Fragment definition.
     */
    private val switcher = ProvidedFragmentSwitcher(this, R.id.container) { name ->
        getKoin().rootScope.get<Fragment>(named(name))
    }

    private var tab by ArgumentString()
    /**
     * Assigned in onCreate before super.onCreate runs, so it already holds the chosen tab when
     * setup selects it.
     */
    private var initTab: String = ""

    private val playSoundObserver = Observer<PlaySound> {
        if (!isFinishing) {
            SoundUtil.playSound(this, it.type)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs before tab is read, so the new intent is the one the argument is taken
        // from.
        setIntent(intent)
        XLog.e("onNewIntent select tab: ${tab}")
        select(tab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-blank argument wins; otherwise the saved "tab" key, otherwise TAB_DEFAULT. For
        // example, a blank argument with "list" saved gives initTab = "list".
        when (tab.isNullOrBlank()) {
            true -> {
                initTab = savedInstanceState?.getString("tab") ?: TAB_DEFAULT
            }
            else -> {
                initTab = tab
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the fragment currently shown, which onCreate reads back when no tab argument
        // arrives.
        outState.putString("tab", switcher.currentName)
    }

    @SuppressLint("InflateParams")
    override fun onSetupUI() {
        // This observer is not tied to the lifecycle, so the isFinishing check is what stops
        // sounds while the activity is closing; onDestroy removes it.
        LiveBus.with(PlaySound::class.java).observeForever(playSoundObserver)
        LiveBus.with(MainTabRoute::class.java).observe(this, {
            if (!isFinishing) {
                select(it.tabName)
            }
        })
        LiveBus.with(FinishAllActivity::class.java).observe(this, {
            if (!isFinishing) {
                finish()
            }
        })
        // Registers the tab listener before any tab is added, so selections made while building
        // the tabs and by select(initTab) go through the switcher.
        click()

        // With no stored value the flag defaults to true, giving the three look-version tabs;
        // false gives the four full tabs. Each tag here must match a Koin qualifier.
        if (Prefs.get("isLookVersion", true)) {
            addTab(R.drawable.main_ic_game, "mapLook", "轨迹")
            addTab(R.drawable.main_ic_reward, "shopLook", "商城")
            addTab(R.drawable.main_ic_mine, "mineLook", "我的")
        } else {
            addTab(R.drawable.main_ic_game, "track", "轨迹")
            addTab(R.drawable.main_ic_union, "list", "通讯录")
            addTab(R.drawable.main_ic_reward, "privilege", "特权中心")
            addTab(R.drawable.main_ic_mine, "me", "我的")
        }


        // If initTab matches none of the tags just added, select changes nothing and the current
        // selection stays.
        select(initTab)
        XLog.e("onSetupUI select tab: ${initTab}")

        Beta.checkUpgrade(false, false)
        isStart = true
    }

    private fun click() {
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                XLog.e("tab reselected ===> ${tab.tag}")
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                XLog.e("tab selected ===> ${tab.tag}")
                // The tag set in addTab is the fragment name given to the switcher.
                switcher.show((tab.tag).toString())
                SystemUI.statusBar(this@MainActivity).dark(true).color(Color.TRANSPARENT)
                findViewById<ImageView>(R.id.iv_tab_bubble).visibility = View.GONE
                // The first selection is the initial select(initTab), so it stays silent; every
                // later switch posts the click sound.
                if (isFirstPlaySound) {
                    isFirstPlaySound = false
                } else {
                    LiveBus.with(PlaySound::class.java)
                        .postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })

        // "list" exists only in the four-tab set; the bubble is hidden here directly as well,
        // because with no matching tab onTabSelected never runs to hide it.
        findViewById<ImageView>(R.id.iv_tab_bubble).click {
            select("list")
            findViewById<ImageView>(R.id.iv_tab_bubble).visibility = View.GONE
        }
        findViewById<View>(R.id.view_guide_mencen).click {

        }
        contactIndexClick()
    }

    fun showTabBubble() {
        findViewById<ImageView>(R.id.iv_tab_bubble).visibility = View.VISIBLE
    }

    fun showTabMencenVisible(visible: Int) {
        findViewById<View>(R.id.view_guide_mencen).visibility = visible
    }

    /**
     * Scans every tab and selects each one whose tag equals name; an empty name returns at once.
     * Selecting the tab that is already selected reaches onTabReselected, which only logs.
     */
    fun select(name: String) {
        if (name.isEmpty()) return
        for (index in 0 until findViewById<TabLayout>(R.id.tabs).tabCount) {
            val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(index)
            if (tab != null) {
                if (tab.tag == name) {
                    tab.select()
                }
            }
        }
    }


    /**
     * Inflates with the TabLayout as parent but not attached, so the item gets layout params from
     * it. The tag is attached to the new tab as its fragment name.
     */
    private fun addTab(@DrawableRes icon: Int, tabTag: String, title: String) {
        val view = layoutInflater.inflate(
            R.layout.widget_main_tab_item,
            findViewById<TabLayout>(R.id.tabs),
            false
        )
        val iconImg = view.findViewById<ImageView>(R.id.icon_img)
        val titleView = view.findViewById<TextView>(R.id.tv_title)

        iconImg.setImageResource(icon)
        titleView.text = title
        findViewById<TabLayout>(R.id.tabs).addTab(
            findViewById<TabLayout>(R.id.tabs).newTab().setTag(tabTag).setCustomView(view)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The forever observer is not released with the lifecycle, so it is removed here by hand.
        LiveBus.with(PlaySound::class.java).removeObserver(playSoundObserver)
        isStart = false
    }


    override fun onBackPressed() {
        // 双击返回退出程序
        if (isFastClick()) {
            super.onBackPressed()
            finishAffinity()
        } else {
            toast("再按一次退出程序！")
        }
    }

    /**
     * Returns true when less than 4000 ms have passed since the recorded press; otherwise records
     * now and returns false. With a press at 10000 ms and a stored 0: false, store 10000, toast; a
     * press at 12500 ms gives 2500 < 4000, true, exit.
     */
    private fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        val clickInterval = currentClickTime - mLastClickTime
        if (clickInterval < 4000) {
            flag = true
        } else {
            mLastClickTime = currentClickTime
            flag = false
        }
        return flag
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // ------------------- 联系人页面 start ----------------------

    fun showContactAddFriendMenu() {
        // The cast requires the menu's parent to be a FrameLayout. rightMargin animates from
        // -130dp to 10dp over 400 ms, sliding the menu in from the right edge while its container
        // fades from 0 to 1.
        val layPar = findViewById<LinearLayout>(R.id.ll_add_friend_menu).layoutParams as FrameLayout.LayoutParams

        val marginAnimator = ValueAnimator.ofInt(-dp(130F), dp(10F))
        marginAnimator.duration = 400
        marginAnimator.addUpdateListener { animation ->
            layPar.rightMargin = animation.animatedValue as Int
            findViewById<LinearLayout>(R.id.ll_add_friend_menu).layoutParams = layPar
        }
        marginAnimator.start()

        val alphaAnimator =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_add_friend_menu_contain), "alpha", 0F, 1F)
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The container is made visible only when the fade starts, so it is not shown at
                // full alpha before the animation runs.
                findViewById<FrameLayout>(R.id.fl_add_friend_menu_contain).visibility = View.VISIBLE
            }
        })
        alphaAnimator.duration = 400
        alphaAnimator.start()
    }


    private fun contactIndexClick() {
        // Each menu action logs its analytics event, runs its action, then slides the menu back
        // out.
        findViewById<LinearLayout>(R.id.ll_menu_add_friend).click {
            MobclickAgent.onEvent(Env.application, "friends_add")
            AddFriendDialog(this).show(this)
            hideContactAddFriendMenu()
        }
        findViewById<LinearLayout>(R.id.ll_menu_invite_friend).click {
            MobclickAgent.onEvent(Env.application, "friends_invite")
            RouteUtil.route(this, "user/invitation")
            hideContactAddFriendMenu()
        }
        // A tap on the container outside the menu closes it.
        findViewById<FrameLayout>(R.id.fl_add_friend_menu_contain).click {
            hideContactAddFriendMenu()
        }
    }

    fun hideContactAddFriendMenu() {
        val layPar = findViewById<LinearLayout>(R.id.ll_add_friend_menu).layoutParams as FrameLayout.LayoutParams
        // Mirrors showContactAddFriendMenu: the margin goes from 10dp back to -130dp over the same
        // 400 ms.
        val marginAnimator = ValueAnimator.ofInt(dp(10F), -dp(130F))
        marginAnimator.duration = 400
        marginAnimator.addUpdateListener { animation ->
            layPar.rightMargin = animation.animatedValue as Int
            findViewById<LinearLayout>(R.id.ll_add_friend_menu).layoutParams = layPar
        }

        marginAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
            }
        })
        marginAnimator.start()


        val alphaAnimator =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_add_friend_menu_contain), "alpha", 1F, 0F)
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // The container stays visible until the fade ends and only then becomes GONE, so
                // the fade-out is shown.
                findViewById<FrameLayout>(R.id.fl_add_friend_menu_contain).visibility = View.GONE
            }
        })
        alphaAnimator.duration = 400
        alphaAnimator.start()
    }

    @SuppressLint("WrongConstant")
    fun checkAppVersion() {

    }


    data class TabItem(val name: String, val text: String, @DrawableRes val icon: Int)
}
