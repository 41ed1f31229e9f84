/*
 * Tests the full version of the main screen against the rule's server. It covers the tabs, red
 * bags on the map, the find and open-all buttons, the server's notice, the newbie guide, contacts
 * and the me and privilege tabs. main() runs the config handler with a version number and waits
 * for the look flag to clear. It then fixes a GPS location, logs in and builds MainActivity.
 * friend() seeds users, friendships, traces and bag counts on the server, so it must run before
 * main() builds the screen that loads them. Helpers idle the main looper so posted work finishes
 * before assertions read the UI.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AppService
import com.ralmelor.sjstudy.modules.ppx.data.LbsAdRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MainDialogInfo
import com.ralmelor.sjstudy.modules.ppx.ui.ConfigLoadedHandler
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LookAdVideoTipDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.NewUserGuide1Dialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.RemarksContactDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.DeleteFriendConfirmDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.MainPageDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.NewUserGuideRewardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.RedBagDialog
import com.ralmelor.sjstudy.modules.ppx.ui.shop.GoodsListActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.AboutPpxActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.RealNameVerifyActivity
import com.ralmelor.sjstudy.waitUntil
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainFullTest {
    @get:Rule
    val rule = AppRule()

    private val me = "13800000030"
    private val near = "13800000031"
    private val far = "13800000032"
    /**
     * A getter, so it follows rule.server if the rule's server is replaced.
     */
    private val users get() = rule.server.users

    /** The full version, as the app's config handling leaves it for a released version; signed in at Shenzhen. */
    private fun main(noviceStep: Int = 2): MainActivity {
        // The wait below confirms that isLookVersion became false before MainActivity is built.
        // This matters because the look tests, which skip the config call, get different tabs.
        rule.server.config["androidAppVersion"] = "1.0.0"
        API.get<AppService>().config().asResult { ConfigLoadedHandler(it) }
        waitUntil { !Prefs.get("isLookVersion", true) }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time, so the last known location is recent when the map
        // reads it.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.541042
            longitude = 113.951542
            time = System.currentTimeMillis()
        })
        Session.login(rule.server.signIn(me))
        // Defaults to step 2. theGuideStepAdvancesOnce passes 1 to get the guide and expects 2
        // once the guide is done.
        users.getValue(me).noviceStep = noviceStep
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** A friend of mine last seen at (latitude, longitude), with red bags placed around it. */
    private fun friend(phone: String, latitude: Double, longitude: Double, bags: Int) {
        // Both sides are signed in before befriend. The friend's trace takes longitude before
        // latitude, as strings, with a current timestamp. redPackets sets how many bags the server
        // places around that trace.
        rule.server.signIn(phone)
        rule.server.signIn(me)
        rule.server.befriend(me, phone)
        users.getValue(phone).traces.add(LbsUploadInfo("$longitude", "$latitude", "", "0", "0", "${System.currentTimeMillis()}", "0", 80, 0))
        users.getValue(phone).redPackets = bags
    }

    /**
     * Idling the main looper lets the tab's fragment transaction commit before a caller looks the
     * fragment up by its tag.
     */
    private fun MainActivity.tab(index: Int) {
        findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks a fragment up by the tag MainActivity gives it; the full version's tags are track,
     * list, privilege and me, as the first test checks.
     */
    private inline fun <reified F> MainActivity.fragment(name: String) = supportFragmentManager.findFragmentByTag(name) as F

    private inline fun <reified D : Dialog> dialog(): D {
        // Waits for any showing dialog of type D, then returns the last one shown. An older dialog
        // of the same type that is still showing is passed over.
        waitUntil { ShadowDialog.getShownDialogs().any { it is D && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is D && it.isShowing } as D
    }

    /**
     * Compares only the latest toast, so an earlier toast with the same text does not satisfy it.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Lets posted work run (delays, animations). */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Read from the server's user record, not from the screen.
     */
    private fun balance() = users.getValue(me).balance

    @Test
    fun theFullVersionHasFourTabsEachShowingItsFragment() {
        val main = main()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // Tab titles are read in order from each tab's custom view, not from the tab's own text.
        assertEquals(listOf("轨迹", "通讯录", "特权中心", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_title).text.toString() })
        val fragments = listOf("track" to MapFragment::class.java, "list" to NewContactFragment::class.java, "privilege" to ShopFragment::class.java, "me" to MineFragment::class.java)
        for ((index, expected) in fragments.withIndex()) {
            main.tab(index)
            val shown = main.supportFragmentManager.findFragmentByTag(expected.first)!!
            assertTrue(expected.second.isInstance(shown) && shown.isVisible)
        }
    }

    @Test
    fun openingARedBagCreditsTheBalanceTheServerReturnsAndASecondClaimIsRefused() {
        // A friend a few metres away with one bag, so exactly one red bag marker is expected.
        friend(near, 22.5412, 113.9516, 1)
        val map = main().fragment<MapFragment>("track")
        waitUntil { map.mRedBagMarkerList!!.count { it.`object` is LbsRedBagInfo } == 1 }
        val bag = map.mRedBagMarkerList!!.single { it.`object` is LbsRedBagInfo }
        // The marker is clicked through clickMarker directly rather than by a tap on the map.
        map.clickMarker(bag)
        val opened = dialog<RedBagDialog>()
        // The bag is already paid out on the server when the dialog opens: the balance is positive
        // and the friend's count is zero before OK is pressed.
        val balance = balance()
        assertTrue(balance > 0 && users.getValue(near).redPackets == 0)
        opened.findViewById<View>(R.id.iv_ok).performClick()
        // After OK, mTotalMoney must reach the server's balance. The longer idle lets the label
        // settle before it is compared at two decimals, for example 0.35 as "0.35".
        pass(200)
        waitUntil { map.mTotalMoney == balance }
        pass(1500)
        assertEquals("%.2f".format(balance), map.binding.tvMoney.text.toString())
        assertTrue(map.mRedBagMarkerList!!.none { it.`object` is LbsRedBagInfo })

        // Clicking the same marker again must be refused with a toast and leave the server balance
        // unchanged.
        map.clickMarker(bag)
        toast("红包已被领取")
        assertEquals(balance, balance(), 0.0)
    }

    @Test
    fun findMovesToTheNearestBagAndSaysWhenThereIsNone() {
        // One bag near and one far, plus my own trace at the fixed location. The first click on
        // flEarth sets mFromFind to 1 and mFindIndex to 1, and the second click moves mFindIndex
        // to 2.
        friend(far, 22.60, 114.05, 1)
        friend(near, 22.545, 113.955, 1)
        users.getValue(me).traces.add(LbsUploadInfo("113.951542", "22.541042", "", "0", "0", "${System.currentTimeMillis()}", "0", 80, 0))
        val map = main().fragment<MapFragment>("track")
        // Both bags must be counted in the map index before the first find.
        waitUntil { map.mMapIndex?.totalRedPacketCount == 2 }
        map.binding.flEarth.performClick()
        waitUntil { map.mFromFind == 1 }
        assertEquals(1, map.mFindIndex)
        map.binding.flEarth.performClick()
        waitUntil { map.mFindIndex == 2 }

        // Zeroing every user's redPackets leaves nothing to find, so the next click must only
        // toast.
        users.values.forEach { it.redPackets = 0 }
        map.binding.flEarth.performClick()
        toast("附近没有红包了，邀请好友一起领吧")
    }

    @Test
    fun theServersNoticeShowsOnceAndRoutesToItsPage() {
        // The notice names goodsList as its route, so tapping its image must start
        // GoodsListActivity.
        rule.server.popupNotice = MainDialogInfo(false, "goodsList", "")
        main()
        dialog<MainPageDialog>().findViewById<View>(R.id.iv_image).performClick()
        assertEquals(GoodsListActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Counts the dialogs shown so far. A second MainActivity built afterwards must add no
        // MainPageDialog, so the notice appears only once.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        pass(1000)
        assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { it is MainPageDialog })
    }

    @Test
    fun openAllClaimsEveryBagOnce() {
        // Three bags across two friends, near and far. One open-all click must claim all three,
        // including the far friend's, and leave the index count at 0.
        friend(near, 22.5412, 113.9516, 2)
        friend(far, 22.60, 114.05, 1)
        val map = main().fragment<MapFragment>("track")
        waitUntil { map.mMapIndex?.totalRedPacketCount == 3 }
        map.binding.lottieOneKeyGet.performClick()
        waitUntil { map.isShowOpenDialog }
        // Idles past the open delay before looking up the result dialog.
        pass(600)
        val opened = dialog<RedBagDialog>()
        assertEquals("共打开3个红包", opened.findViewById<TextView>(R.id.tv_all_red_bag_count).text.toString())
        assertEquals(0, users.getValue(far).redPackets)
        val balance = balance()
        opened.findViewById<View>(R.id.iv_ok).performClick()
        waitUntil { map.mTotalMoney == balance && map.mMapIndex!!.totalRedPacketCount == 0 }

        // With no bags left, a second open-all click must only toast.
        map.binding.lottieOneKeyGet.performClick()
        toast("没有可领取的红包")
    }

    @Test
    fun theAdRedBagWithNoAdLoadedPaysNothing() {
        // No friends are seeded, yet an ad red bag marker is expected. With no ad loaded, play
        // only toasts, the tip dialog stays open and the balance stays 0.
        val map = main().fragment<MapFragment>("track")
        waitUntil { map.mRedBagMarkerList!!.any { it.`object` is LbsAdRedBagInfo } }
        map.clickMarker(map.mRedBagMarkerList!!.first { it.`object` is LbsAdRedBagInfo })
        val tip = dialog<LookAdVideoTipDialog>()
        tip.findViewById<View>(R.id.ll_play).performClick()
        toast("视频正在准备中，请稍后再试")
        assertTrue(tip.isShowing)
        assertEquals(0.0, balance(), 0.0)
    }

    /** Taps the newbie guide's overlay on the highlighted view. */
    private fun MainActivity.tapGuide(view: View) {
        // The overlay is taken as the decor view's last child. The tap point is the view's centre
        // in the overlay's coordinates: a view at (100, 400) sized 200x100, with the overlay at
        // (0, 50), gives (200, 400).
        pass(100)
        val guide = (window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val own = IntArray(2).also { guide.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] - own[0] + view.width / 2f, at[1] - own[1] + view.height / 2f, 0))
    }

    @Test
    fun theGuideStepAdvancesOnce() {
        // Friends with no bags, so only the guide reward can change the balance. The guide is
        // walked through its first dialog, the OK in the decor view and two overlay taps, then the
        // reward dialog. The step goes from 1 to 2 and the balance to 0.1.
        friend(near, 22.5412, 113.9516, 0)
        friend(far, 22.60, 114.05, 0)
        val main = main(noviceStep = 1)
        val map = main.fragment<MapFragment>("track")
        dialog<NewUserGuide1Dialog>().findViewById<View>(R.id.iv_ok).performClick()
        main.window.decorView.findViewById<View>(R.id.iv_ok).performClick()
        main.tapGuide(map.binding.viewGuideHead)
        main.tapGuide(map.binding.ivGuideSmallRedBag)
        dialog<NewUserGuideRewardDialog>().findViewById<View>(R.id.iv_open).performClick()
        dialog<RedBagDialog>()
        assertEquals(2, users.getValue(me).noviceStep)
        assertEquals(0.1, balance(), 1e-9)

        // Tapping the small red bag again reopens the reward dialog, but the claim is refused by
        // toast and the balance stays at 0.1.
        map.binding.ivGuideSmallRedBag.performClick()
        dialog<NewUserGuideRewardDialog>().findViewById<View>(R.id.iv_open).performClick()
        toast("新手奖励已领取")
        assertEquals(0.1, balance(), 1e-9)
    }

    /**
     * Switches to the contacts tab and returns its list fragments in fragment-manager order. The
     * deletion test takes the first as the friends list and the second as the close list.
     */
    private fun MainActivity.contacts(): List<ContactChildFragment> {
        tab(1)
        return fragment<NewContactFragment>("list").childFragmentManager.fragments.filterIsInstance<ContactChildFragment>()
    }

    private fun ContactChildFragment.row(): View {
        // Idles so the first row is laid out. It throws if position 0 has no view holder, for
        // example when the list is empty.
        pass(100)
        return view!!.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aContactsRemarkIsSavedWithAtMostFiveCharacters() {
        friend(near, 22.5412, 113.9516, 0)
        val friends = main().contacts()[0]
        waitUntil { friends.adapter.items.size == 1 }
        friends.row().findViewById<View>(R.id.tv_remark).performClick()
        val remarks = dialog<RemarksContactDialog>()
        val name = remarks.findViewById<EditText>(R.id.et_name)
        // Six characters are typed, and the field must keep only the first five.
        name.setText("一二三四五六")
        assertEquals("一二三四五", name.text.toString())
        remarks.findViewById<View>(R.id.tv_save).performClick()
        toast("保存成功")
        // Remarks are stored on the server, keyed by the friend's user record.
        assertEquals("一二三四五", users.getValue(me).remarks[users.getValue(near)])
        assertEquals("一二三四五", friends.row().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun deletingAFriendRemovesThemFromBothLists() {
        friend(near, 22.5412, 113.9516, 0)
        // Adding the friend to special puts them in the second list as well as the friends list.
        users.getValue(me).special.add(users.getValue(near))
        val main = main()
        val (friends, close) = main.contacts()
        waitUntil { friends.adapter.items.size == 1 && close.adapter.items.size == 1 }
        friends.row().findViewById<View>(R.id.tv_delete).performClick()
        dialog<DeleteFriendConfirmDialog>().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { friends.adapter.items.isEmpty() }
        // The second list is only checked after its tab is selected.
        main.fragment<NewContactFragment>("list").binding.tabs.getTabAt(1)!!.select()
        waitUntil { close.adapter.items.isEmpty() }
        assertTrue(users.getValue(me).friends.isEmpty() && users.getValue(near).friends.isEmpty())
    }

    @Test
    fun theMeTabsMenuRoutesToTheAppsScreens() {
        val main = main()
        main.tab(3)
        val list = main.fragment<MineFragment>("me").view!!.findViewById<RecyclerView>(R.id.list)
        // Eight menu rows are expected, and the idle lets them lay out before the children are
        // read.
        waitUntil { list.adapter!!.itemCount == 8 }
        pass(100)
        // Finds the one laid-out row whose second child's text equals the title, clicks it and
        // returns the started class, or null if nothing started. single throws if no row or more
        // than one row matches.
        fun open(title: String): String? {
            (0 until list.childCount).map { list.getChildAt(it) }.single { (it as ViewGroup).getChildAt(1).let { text -> (text as TextView).text == title } }.performClick()
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        assertEquals(AboutPpxActivity::class.java.name, open("关于我们"))
        assertEquals(RealNameVerifyActivity::class.java.name, open("实名认证"))
    }

    @Test
    fun thePrivilegeTabShowsTheStateBeforeAndAfterAPurchase() {
        val main = main()
        main.tab(2)
        val shop = main.fragment<ShopFragment>("privilege")
        waitUntil { shop.binding.item != null }
        assertEquals(View.VISIBLE, shop.binding.llBuyBefore.visibility)
        assertEquals(View.GONE, shop.binding.llBuyAfter.visibility)

        // The VIP flag is changed only on the server. Switching to tab 0 and back is what makes
        // the shop reload and show the after-purchase layout.
        users.getValue(me).isVIP = 1
        main.tab(0)
        main.tab(2)
        waitUntil { shop.binding.llBuyAfter.visibility == View.VISIBLE }
        assertEquals(View.GONE, shop.binding.llBuyBefore.visibility)
    }
}
