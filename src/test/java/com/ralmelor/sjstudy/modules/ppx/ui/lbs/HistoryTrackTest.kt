/*
 * Checks the friend-track screen against the test server. signIn sets up a signed-in user with a
 * friend, upload adds timed points labelled by latitude, and open routes a historyTrack link and
 * builds the started screen. Covered cases are time ordering, empty days, the privilege gate for
 * older days, the date dialog, refusal for non-friends and a fixed-place profile.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.CalendarIndex
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.event.MainTabRoute
import com.ralmelor.sjstudy.modules.ppx.event.SelectCalendarIndex
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.OpenVipTipsDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.SelectDateDialog
import com.ralmelor.sjstudy.waitUntil
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.RouteUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryTrackTest {
    @get:Rule
    val rule = AppRule()

    private val me = "13800000030"
    private val friend = "13800000031"

    /** Signed in as [me], friend of [friend]. */
    private fun signIn() {
        // Only me gets a session; the friend is signed in on the server alone so that it exists
        // there to be befriended.
        Session.login(rule.server.signIn(me))
        rule.server.signIn(friend)
        rule.server.befriend(me, friend)
    }

    /**
     * Clears seconds and milliseconds so that each point lies exactly on the given hour and
     * minute, daysBefore days back in local time.
     */
    private fun at(daysBefore: Int, hour: Int, minute: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -daysBefore)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Packs a day as a yyyymmdd integer, adding 1 because Calendar months start at 0; this is the
     * day key that loadTrackByDay takes.
     */
    private fun date(time: Calendar) = time.get(Calendar.YEAR) * 10000 + (time.get(Calendar.MONTH) + 1) * 100 + time.get(Calendar.DAY_OF_MONTH)

    /**
     * Appends each point to the user's server traces with the given latitude and time in epoch
     * milliseconds; the points need not be in time order.
     */
    private fun upload(phone: String, vararg points: Pair<Calendar, Double>) = points.forEach { (time, latitude) ->
        rule.server.users.getValue(phone).traces.add(LbsUploadInfo("113.95", latitude.toString(), "", "0", "0", time.timeInMillis.toString(), "0", 80, 0))
    }

    private fun open(path: String): HistoryTrackActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteUtil.route(app, path)
        return Robolectric.buildActivity(HistoryTrackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun track(phone: String) = open("historyTrack?userId=${rule.server.users.getValue(phone).userId}")

    private fun HistoryTrackActivity.points() = polyline?.points?.map { it.latitude }

    /** Lays the list out around the cell at [position] and clicks [target] of it (its day text by default). */
    private fun clickCell(list: RecyclerView, position: Int, target: (View) -> View = { it.findViewById(R.id.tv_day) }) {
        // Each retry scrolls to the position and measures and lays the list out at 1080 wide and
        // up to 1920 high, until a holder for that position is bound.
        waitUntil {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        target(list.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
    }

    @Test
    fun aFriendsUploadedPointsComeBackAsThatDaysTrackInTimeOrder() {
        signIn()
        // Points are uploaded out of order (10:00, then 9:00, then 9:30), so the 22.1, 22.2, 22.3
        // polyline shows that they come back sorted by time.
        upload(friend, at(0, 10, 0) to 22.3, at(0, 9, 0) to 22.1, at(0, 9, 30) to 22.2)
        val track = track(friend)
        waitUntil { track.polyline != null }
        assertEquals(listOf(22.1, 22.2, 22.3), track.points())
        assertEquals("用户0031的轨迹", track.binding.title.tvTitle.text.toString())
        assertEquals("09:00·", track.binding.tvLocationTime.text.toString())
        val today = track.adapter.items.single { it.dayText == "今天" }
        assertTrue(today.hasTrack && today.isSelect)
        // The strip has FREE_DAYS + 1 cells: the free days plus a last cell, which later tests
        // click as the more button.
        assertEquals(HistoryTrackActivity.FREE_DAYS + 1, track.adapter.items.size)
    }

    @Test
    fun aDayWithoutPointsShowsNoTrack() {
        signIn()
        val track = track(friend)
        waitUntil { track.binding.item != null }
        // Clicking today's cell loads the day again; with no points, the empty-day toast appears
        // and no cell is marked as having a track.
        clickCell(track.binding.list, track.adapter.items.indexOfFirst { it.dayText == "今天" })
        assertEquals("当日无轨迹", ShadowToast.getTextOfLatestToast())
        assertTrue(track.adapter.items.none { it.hasTrack })
        assertNull(track.polyline)
    }

    @Test
    fun anOldDayNeedsThePrivilegeAndWithItShowsTheTrack() {
        signIn()
        val old = at(10, 9, 0)
        upload(friend, old to 22.4, at(10, 9, 10) to 22.5)
        val track = track(friend)
        waitUntil { track.binding.item != null }
        // the server refuses the day to a user without the privilege
        track.loadTrackByDay(date(old))
        waitUntil { ShadowToast.getTextOfLatestToast() == "开通会员特权即可查询好友的所有轨迹" }
        // "更多" offers the privilege, which goes to its tab and closes the track
        clickCell(track.binding.list, track.adapter.items.size - 1)
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(tips is OpenVipTipsDialog)
        // Confirming posts a MainTabRoute, which is read back as LiveBus's kept value; AppRule
        // clears those values between tests.
        tips.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { track.isFinishing }
        assertEquals("privilege", LiveBus.with(MainTabRoute::class.java).value!!.tabName)

        // Grants the privilege on the server, then refreshes UserData so the app sees isVIP before
        // a new track screen opens.
        rule.server.users.getValue(me).isVIP = 1
        UserData.refresh()
        waitUntil { UserData.value.isVIP == 1 }
        val vip = track(friend)
        waitUntil { vip.binding.item != null }
        assertFalse(vip.isFinishing)
        clickCell(vip.binding.list, vip.adapter.items.size - 1)
        waitUntil { ShadowDialog.getLatestDialog() is SelectDateDialog }
        val calendar = ShadowDialog.getLatestDialog()
        // The dialog opens on the current month, so a day that fell in the previous month needs
        // one step back with the left arrow.
        if (old.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) calendar.findViewById<View>(R.id.iv_left).performClick()
        val days = calendar.findViewById<RecyclerView>(R.id.list)
        @Suppress("UNCHECKED_CAST")
        val cells = (days.adapter as SingleTypeAdapter<CalendarIndex, *>).items
        waitUntil { cells.any { it.date == date(old) && it.hasTrack } }
        // The grid also holds spill-over days of neighbouring months, so the cell must belong to
        // the shown month. The click goes to the cell itself, not to its day text.
        clickCell(days, cells.indexOfFirst { it.date == date(old) && !it.isLastMonth && !it.isNextMonth }) { it }
        shadowOf(Looper.getMainLooper()).idle()
        calendar.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { vip.polyline != null }
        assertEquals(listOf(22.4, 22.5), vip.points())
    }

    @Test
    fun januaryStartsUnderItsWeekdayAndAClosedCalendarLeavesTheBus() {
        signIn()
        val track = track(friend)
        waitUntil { track.binding.item != null }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Selecting the year's first day makes the dialog show January, whose leading cells the
        // test counts.
        track.loadTrackByDay(year * 10000 + 101)
        track.showSelectDateDialog()
        waitUntil { ShadowDialog.getLatestDialog() is SelectDateDialog }
        val calendar = ShadowDialog.getLatestDialog()
        @Suppress("UNCHECKED_CAST")
        val cells = (calendar.findViewById<RecyclerView>(R.id.list).adapter as SingleTypeAdapter<CalendarIndex, *>).items
        val firstDay = Calendar.getInstance().apply { clear(); set(year, Calendar.JANUARY, 1) }
        // Leading last-month cells fill the week before day one. With Sunday as DAY_OF_WEEK 1, a
        // month starting on Wednesday (4) needs three.
        assertEquals(firstDay.get(Calendar.DAY_OF_WEEK) - 1, cells.takeWhile { it.isLastMonth }.size)
        calendar.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LiveBus.with(SelectCalendarIndex::class.java).hasObservers())
    }

    @Test
    fun aStrangersTrackIsRefused() {
        signIn()
        rule.server.signIn("13800000032")
        upload("13800000032", at(0, 9, 0) to 22.1)
        val track = track("13800000032")
        waitUntil { ShadowToast.getTextOfLatestToast() == "TA还不是你的好友，无法查看轨迹" }
        assertNull(track.polyline)
        assertTrue(track.adapter.items.none { it.hasTrack })
    }

    @Test
    fun anNpcShowsItsFixedPlaceAndHead() {
        signIn()
        val myId = rule.server.users.getValue(me).userId
        // The npc link carries a name, a URL-encoded head image and fixed coordinates, which
        // replace any uploaded track.
        val npc = open("historyTrack?userId=$myId&npcName=小明&npcHead=http%3A%2F%2F127.0.0.1%2Fa.png&npcLatitude=22.6&npcLongitude=113.9")
        waitUntil { npc.binding.item != null }
        assertEquals("小明的轨迹", npc.binding.title.tvTitle.text.toString())
        assertEquals(22.6, npc.headMarker!!.position.latitude, 1e-9)
        assertNull(npc.polyline)
    }
}
