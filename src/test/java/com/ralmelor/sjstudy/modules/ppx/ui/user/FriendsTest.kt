/*
 * Robolectric tests drive the friend flow end to end against the fake server that AppRule exposes
 * as rule.server: one user adds another by invite code, the other agrees or refuses from the
 * message centre, and friend messages page in from the map. Each test first puts users on the
 * server, then signs in through Session so screens load that user's data. main() also loads the
 * app config and fakes a GPS fix before building MainActivity. Helpers return the newest started
 * activity, showing dialog and toast, and pass() advances the main looper so fragments commit and
 * list rows bind.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AppService
import com.ralmelor.sjstudy.modules.ppx.data.FriendApplyInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import com.ralmelor.sjstudy.modules.ppx.ui.ConfigLoadedHandler
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.AddFriendActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.HistoryTrackActivity
import com.ralmelor.sjstudy.modules.ppx.ui.main.ContactChildFragment
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import com.ralmelor.sjstudy.modules.ppx.ui.main.MapFragment
import com.ralmelor.sjstudy.modules.ppx.ui.main.NewContactFragment
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.AddFriendConfirmDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.AddFriendDialog
import com.ralmelor.sjstudy.waitUntil
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil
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
class FriendsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * A getter, so each use reads the application of the running Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val me = "13800000090"
    private val other = "13800000091"
    /**
     * A getter, so it always reads the map of the current rule's server; users are keyed by phone
     * number.
     */
    private val users get() = rule.server.users

    /**
     * Gets a token for the phone from the fake server and hands it to Session, so later API calls
     * and screens act as that user; calling it again switches the user, as the first test does
     * before it opens the message centre.
     */
    private fun signIn(phone: String) = Session.login(rule.server.signIn(phone))

    /** The full version's main screen (as MainFullTest opens it), signed in as [phone]. */
    private fun main(phone: String): MainActivity {
        // Setting a version in the server config is what the wait below relies on: once
        // ConfigLoadedHandler has run, isLookVersion is false in Prefs, so MainActivity builds its
        // full screens.
        rule.server.config["androidAppVersion"] = "1.0.0"
        API.get<AppService>().config().asResult { ConfigLoadedHandler(it) }
        waitUntil { !Prefs.get("isLookVersion", true) }
        // GPS is enabled and given a last known fix close to the trace used in the paging test, so
        // map screens have a location without a real provider.
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.541042
            longitude = 113.951542
            time = System.currentTimeMillis()
        })
        signIn(phone)
        users.getValue(phone).noviceStep = 2
        // setup() creates, starts, resumes and shows the activity, so the returned screen is
        // already live.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.contacts(): NewContactFragment {
        // Tab index 1 is the contacts tab; the 100 ms of looper time lets its fragment transaction
        // commit before the lookup by the "list" tag, whose cast fails if another fragment holds
        // that tag.
        findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        pass(100)
        return supportFragmentManager.findFragmentByTag("list") as NewContactFragment
    }

    /**
     * Advances the main looper's clock by millis and runs every task that comes due, including
     * delayed posts.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Reified D lets the is-check test the dialog class at run time; it waits until a showing D
     * exists and returns the last one, so an older D that is still listed is passed over.
     */
    private inline fun <reified D : Dialog> dialog(): D {
        waitUntil { ShadowDialog.getShownDialogs().any { it is D && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is D && it.isShowing } as D
    }

    /**
     * Only the latest toast counts, so an earlier toast with the same text does not satisfy the
     * wait once a newer one has been shown.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Opens the activity that the last route or click started. */
    private fun <A : Activity> next(type: Class<A>): A {
        // Drains the queue of started activities and keeps the last intent, so starts made earlier
        // in the test are skipped; the class check then fails at once if the newest start is of
        // another type.
        var intent: Intent = shadowOf(app).nextStartedActivity
        while (shadowOf(app).peekNextStartedActivity() != null) intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The activity is built from that exact intent, so its extras and route data reach it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <A : Activity> route(path: String, type: Class<A>): A {
        // RouteUtil needs an activity to start from; a blank Activity serves only as that host.
        RouteUtil.route(Robolectric.buildActivity(Activity::class.java).setup().get(), path)
        return next(type)
    }

    private fun RecyclerView.row(position: Int): View {
        // Runs the looper first so the adapter has bound its rows; the !! fails if position has no
        // view holder on screen.
        pass(100)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order, so a check can
     * find a nickname in a dialog without knowing its view ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Read from the activity's own fragment manager; the tests pick pages by type, not by
     * position.
     */
    private val NewMessageCenterActivity.pages get() = supportFragmentManager.fragments

    @Test
    fun aFriendAddedByCodeAndAcceptedIsInBothLists() {
        // Signing the other user in first puts them in users, so their invite code can be read
        // before the session switches to me.
        signIn(other)
        val code = users.getValue(other).inviteCode
        val main = main(me)
        main.contacts().binding.ivAddFriend.performClick()
        main.findViewById<View>(R.id.ll_menu_add_friend).performClick()
        val add = dialog<AddFriendDialog>()
        // OK with an empty code must not lead to the confirm dialog; 500 ms of looper time gives
        // such a dialog a chance to appear before the check.
        add.binding.tvOk.performClick()
        pass(500)
        assertTrue(ShadowDialog.getShownDialogs().none { it is AddFriendConfirmDialog })
        add.binding.etInviteCode.setText(code)
        add.binding.tvOk.performClick()
        val confirm = dialog<AddFriendConfirmDialog>()
        assertTrue(texts(confirm.window!!.decorView).contains(users.getValue(other).nickname))
        confirm.findViewById<View>(R.id.tv_ok).performClick()
        toast("申请已发送，请等待对方同意")
        // The pending request is stored on the receiver: other's requests list holds exactly me.
        assertEquals(listOf(users.getValue(me)), users.getValue(other).requests)

        // the other user sees the request in the contacts' bubble and agrees
        val hers = main(other).contacts()
        // Building main as other switches the session; the request bubble shows only once the
        // contacts screen has loaded the pending request.
        waitUntil { hers.binding.llFriendApply.visibility == View.VISIBLE }
        hers.binding.llFriendApply.performClick()
        val center = next(NewMessageCenterActivity::class.java)
        // Opened from the bubble, the message centre starts on page 1, the friend-application
        // page.
        assertEquals(1, center.binding.pager.currentItem)
        val apply = center.pages.filterIsInstance<FriendApplyFragment>().single()
        val list = apply.view!!.findViewById<RecyclerView>(R.id.list)
        waitUntil { (list.adapter as EndlessAdapter).items.size == 1 }
        assertEquals(users.getValue(me).userId, ((list.adapter as EndlessAdapter).items[0] as FriendApplyInfo).userId)
        list.row(0).findViewById<View>(R.id.tv_agree).performClick()
        toast("已同意")
        // Agreeing removes the row at once and makes each user a friend of the other on the
        // server.
        assertTrue((list.adapter as EndlessAdapter).items.isEmpty())
        assertTrue(users.getValue(me).friends.contains(users.getValue(other)) && users.getValue(other).friends.contains(users.getValue(me)))
        // The first ContactChildFragment is taken to be the friends list; it has to load the one
        // new friend.
        val friends = hers.childFragmentManager.fragments.filterIsInstance<ContactChildFragment>()[0]
        waitUntil { friends.adapter.items.size == 1 }

        // the message centre tells the first user of the answer
        signIn(me)
        val mine = route("user/message", NewMessageCenterActivity::class.java)
        val messages = mine.pages.filterIsInstance<MessageCenterFragment>().single()
        waitUntil { messages.adapter.items.isNotEmpty() }
        assertEquals("刚刚同意了你的好友申请", (messages.adapter.items[0] as MessageInfo).timeDesc)
        assertEquals(users.getValue(other).userId, (messages.adapter.items[0] as MessageInfo).fUserId)
    }

    @Test
    fun anUnknownCodeOnesOwnCodeAndAFriendsCodeAreRefused() {
        signIn(other)
        signIn(me)
        // The checks run in order: an empty code and an unknown code are refused before any
        // dialog, while one's own code and a friend's code are refused only after the confirm
        // dialog, and none of them leaves a request on the server.
        val screen = route("addFriend", AddFriendActivity::class.java)
        val field = screen.findViewById<EditText>(R.id.et_invite_code)
        screen.findViewById<View>(R.id.tv_ok).performClick()
        toast("请输入好友的邀请码")
        field.setText("NOCODE")
        screen.findViewById<View>(R.id.tv_ok).performClick()
        toast("邀请码不存在")

        field.setText(users.getValue(me).inviteCode)
        screen.findViewById<View>(R.id.tv_ok).performClick()
        val own = dialog<AddFriendConfirmDialog>()
        own.findViewById<View>(R.id.tv_ok).performClick()
        toast("不能添加自己为好友")
        // Dismissed by hand, or the wait in the next dialog() call would succeed at once on this
        // dialog before the new one is shown.
        own.dismiss()

        // befriend links both users on the server directly, without the request flow.
        rule.server.befriend(me, other)
        field.setText(users.getValue(other).inviteCode)
        screen.findViewById<View>(R.id.tv_ok).performClick()
        dialog<AddFriendConfirmDialog>().findViewById<View>(R.id.tv_ok).performClick()
        toast("TA已经是你的好友了")
        assertTrue(users.values.all { it.requests.isEmpty() })
    }

    @Test
    fun refusingDropsTheRequestAndMakesNoFriend() {
        signIn(other)
        signIn(me)
        // The request is put straight into me's requests, so no add flow is needed before the
        // refusal.
        users.getValue(me).requests.add(users.getValue(other))
        val center = route("user/message?type=1", NewMessageCenterActivity::class.java)
        val list = center.pages.filterIsInstance<FriendApplyFragment>().single().view!!.findViewById<RecyclerView>(R.id.list)
        waitUntil { (list.adapter as EndlessAdapter).items.size == 1 }
        list.row(0).findViewById<View>(R.id.tv_refuse).performClick()
        toast("已拒绝")
        assertTrue((list.adapter as EndlessAdapter).items.isEmpty())
        // Refusing clears the request and neither friends list gains an entry.
        assertTrue(users.getValue(me).requests.isEmpty() && users.getValue(me).friends.isEmpty() && users.getValue(other).friends.isEmpty())
    }

    @Test
    fun theMessagesPageToTheirEndAndATapRoutesToTheFriend() {
        signIn(other)
        signIn(me)
        rule.server.befriend(me, other)
        val friend = users.getValue(other)
        // A single trace for the friend, whose time field is now.
        friend.traces.add(LbsUploadInfo("113.9516", "22.5412", "", "0", "0", "${System.currentTimeMillis()}", "0", 80, 0))
        // 25 messages, numbered 0 to 24, sent in order; the first page holds 20 with the newest,
        // 24, at the top.
        repeat(25) { rule.server.tell(users.getValue(me), friend, "消息$it") }
        val main = main(me)
        (main.supportFragmentManager.findFragmentByTag("track") as MapFragment).binding.flMessageCenter.performClick()
        val center = next(MessageCenterActivity::class.java)
        // Switching main to the contacts tab makes the last check meaningful: the look-location
        // tap has to move main back to tab 0.
        main.contacts()
        waitUntil { center.adapter.items.size == 20 }
        assertEquals("刚刚消息24", (center.adapter.items[0] as MessageInfo).timeDesc)
        // Scrolling to row 20 makes the endless adapter request the next page; the remaining 5
        // bring it to 25, after which its state is ENDED.
        center.binding.list.scrollToPosition(20)
        waitUntil { center.adapter.items.size == 25 && center.adapter.state == EndlessAdapter.State.ENDED }

        center.binding.list.scrollToPosition(0)
        center.binding.list.row(0).findViewById<View>(R.id.tv_track).performClick()
        // Tracking opens HistoryTrackActivity with the friend's userId as a string extra.
        assertEquals(friend.userId.toString(), next(HistoryTrackActivity::class.java).intent.getStringExtra("userId"))
        center.binding.list.row(0).findViewById<View>(R.id.tv_look_location).performClick()
        // Look-location finishes the centre and selects the map tab, index 0, in main.
        assertTrue(center.isFinishing)
        waitUntil { main.findViewById<TabLayout>(R.id.tabs).selectedTabPosition == 0 }
    }
}
