/*
 * Opens location screens by routing a path and building whatever activity the route started, then
 * checks them against the test server or Robolectric's shadows. The checks cover the income growth
 * chart built from recorded credits, an animation screen that closes itself, dismiss callbacks of
 * three map dialogs, and the background location permission result.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.charts.LineChart
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.FriendCardInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.CashRewardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.FriendCardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.InviteFriendResultDialog
import com.ralmelor.sjstudy.waitUntil
import me.dradalin.framework.consts.PrefsConst
import me.dradalin.framework.data.ContactIndex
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
import server.StandInServer
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LbsScreensTest {
    @get:Rule
    val rule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun open(path: String): Activity {
        RouteUtil.route(app, path)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Gives the day daysBefore days ago as a yyyymmdd integer, the format the permission
     * preference is compared with.
     */
    private fun today(daysBefore: Int = 0) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysBefore) }.let {
        it.get(Calendar.YEAR) * 10000 + (it.get(Calendar.MONTH) + 1) * 100 + it.get(Calendar.DAY_OF_MONTH)
    }

    @Test
    fun theGrowthChartHoldsTheServersPointsFromTheRecordedCredits() {
        Session.login(rule.server.signIn("13800000040"))
        val user = rule.server.users.getValue("13800000040")
        // A two-day-old credit is written straight into the user's records, while credit adds one
        // now, so the week holds 10 and 5.
        user.credits.add(StandInServer.Credit(10.0, "红包", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L))
        rule.server.credit(user, 5.0, "红包")
        val screen = open("moneyIncrease")
        val chart = screen.findViewById<LineChart>(R.id.chart)
        waitUntil { chart.data != null }
        val points = chart.data!!.dataSets.single().values
        // Each point is that day's credit over the total credited up to and including that day.
        // Two days back this is 10/10 = 1; the day after is 0; today is 5/15.
        assertEquals(listOf(0f, 0f, 0f, 0f, 1f, 0f, 5 / 15f), points.map { it.y })
        // The x axis labels the last point as month/day, built from today's yyyymmdd with /100%100
        // and %100, with no zero padding.
        assertEquals("${today() / 100 % 100}/${today() % 100}", chart.xAxis.valueFormatter!!.getFormattedValue(points.last().x))
        assertEquals("33.3%", chart.data!!.dataSets.single().valueFormatter!!.getFormattedValue(points.last().y))
        assertEquals("+33.3%", screen.findViewById<TextView>(R.id.tv_today_percent).text.toString())
        screen.findViewById<View>(R.id.tv_question).performClick()
        // The question dialog states the week's total of 15.00 and the same +33.3% rate.
        assertEquals("近7日共入账15.00元，今日增长率为：+33.3%", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun goodFingerClosesAfterItsAnimation() {
        val screen = open("goodFinger")
        val lottie = screen.findViewById<LottieAnimationView>(R.id.lottie_good_finger)
        // Waits for the animation to load before the view is made visible.
        waitUntil { lottie.composition != null }
        // Robolectric leaves the window's visibility GONE: tell the view it is shown, as a device's window does
        lottie.onVisibilityAggregated(true)
        // Advances the main clock 100 ms per retry so the animation plays through and its end
        // finishes the screen.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.isFinishing
        }
    }

    @Test
    fun closingAMapDialogRunsTheCallersOnDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val closed = ArrayList<String>()
        val marker = LbsMarkerInfo(1, "", "好友", "", 113.95, 22.54, 0, 0, 0)
        // Each dialog is shown with a callback and dismissed at once; the callbacks may run in any
        // order, so they are compared sorted.
        CashRewardDialog(activity).apply { show(activity, MapIndex.CashReward("1.00", "")) { closed += "cash" } }.dismiss()
        FriendCardDialog(activity).apply { show(activity, marker, FriendCardInfo("", "", 113.95, 22.54, "", 0, 0)) { closed += "card" } }.dismiss()
        InviteFriendResultDialog(activity).apply { show(activity, ContactIndex.Prompt(1, listOf(""), "好友")) { closed += "invite" } }.dismiss()
        // Two seconds of main-looper time lets posted or delayed dismiss callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("card", "cash", "invite"), closed.sorted())
    }

    @Test
    fun theLocationPermissionAnswerIsRecorded() {
        val screen = open("locationPermission")
        screen.findViewById<View>(R.id.tv_open).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The result is delivered by hand, since Robolectric does not call back on its own; the
        // screen then stores today's yyyymmdd and finishes.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(today(), Prefs.get(PrefsConst.locationPermissState, 0))
        assertTrue(screen.isFinishing)
    }
}
