/*
 * Tests the look version of the main screen, which is built without running the config handler,
 * against the rule's server. It covers the three tabs, friend markers and trace uploads on the
 * map, retrying a failed upload, and paging in the shop. It also checks that a destroyed screen
 * leaves no PlaySound observers. main() fixes a GPS location before logging in and building
 * MainActivity, so the screen can read that location during setup.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.ralmelor.sjstudy.modules.ppx.ui.main.look.MapLookFragment
import com.ralmelor.sjstudy.modules.ppx.ui.main.look.MineLookFragment
import com.ralmelor.sjstudy.modules.ppx.ui.main.look.ShopLookFragment
import com.ralmelor.sjstudy.waitUntil
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainLookTest {
    @get:Rule
    val rule = AppRule()

    private val me = "13800000020"
    private val friend = "13800000021"

    /**
     * The coordinates default to the same point the full-version tests use, and the fix carries
     * the current time.
     */
    private fun main(latitude: Double = 22.541042, longitude: Double = 113.951542): MainActivity {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
        Session.login(rule.server.signIn(me))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.tabs() = findViewById<TabLayout>(R.id.tabs)

    private inline fun <reified F> MainActivity.fragment(name: String) = supportFragmentManager.findFragmentByTag(name) as F

    @Test
    fun aClosedMainScreenStopsListeningForSounds() {
        // The activity is built and torn down in one chain, and afterwards no observer may remain
        // on the PlaySound channel of LiveBus.
        Session.login(rule.server.signIn(me))
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        assertFalse(LiveBus.with(PlaySound::class.java).hasObservers())
    }

    @Test
    fun theLookVersionHasThreeTabsEachShowingItsFragment() {
        val main = main()
        val tabs = main.tabs()
        assertEquals(listOf("轨迹", "商城", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_title).text.toString() })
        val fragments = listOf("mapLook" to MapLookFragment::class.java, "shopLook" to ShopLookFragment::class.java, "mineLook" to MineLookFragment::class.java)
        for ((index, expected) in fragments.withIndex()) {
            tabs.getTabAt(index)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = main.supportFragmentManager.findFragmentByTag(expected.first)!!
            assertTrue(expected.second.isInstance(shown) && shown.isVisible)
        }
    }

    @Test
    fun theMapShowsTheFriendsAndUploadsATraceTheServerReturnsToThem() {
        val friendToken = rule.server.signIn(friend)
        rule.server.signIn(me)
        rule.server.befriend(me, friend)
        // The friend's trace is on the server before the screen opens. The single head marker is
        // therefore expected under the friend's userId.
        rule.server.users.getValue(friend).traces.add(LbsUploadInfo("113.96", "22.55", "", "0", "0", "0", "0", 80, 0))
        val map = main().fragment<MapLookFragment>("mapLook")
        waitUntil { map.headMarkers.isNotEmpty() }
        assertEquals(rule.server.users.getValue(friend).userId, map.headMarkers.keys.single())

        // Advancing the looper 31 seconds lets the map's timed upload run. The test then acts as
        // the friend and asks for the map index around the friend's point, expecting my latitude
        // back as text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitUntil { rule.server.users.getValue(me).traces.isNotEmpty() }
        Session.login(friendToken)
        var index: MapIndex? = null
        // Longitude comes first, then latitude, with a radius of 5000 around the friend's trace.
        API.get<LbsService>().mapIndex("113.96", "22.55", 5000f).asResult { index = it }
        waitUntil { index != null }
        assertEquals("22.541042", index!!.list.single().latitude.toString())
    }

    @Test
    fun aFailedUploadIsKeptForTheNextTry() {
        val map = main().fragment<MapLookFragment>("mapLook")
        waitUntil { map.mLocation != null }
        // With the server stopped, the upload fails and its item must stay in mUploadList. The
        // next upload, against a new server, sends the kept item along with the new one, so two
        // traces arrive and the list empties.
        rule.server.stop()
        map.uploadTrace()
        waitUntil { map.mUploadList.size == 1 }
        // A new server is built by reflection from the current server's class, using its
        // no-argument constructor. The new server holds no users, so the login below must be
        // repeated on it.
        rule.server = rule.server.javaClass.getDeclaredConstructor().newInstance().start()
        Session.login(rule.server.signIn(me))
        map.uploadTrace()
        waitUntil { rule.server.users.getValue(me).traces.size == 2 }
        assertTrue(map.mUploadList.isEmpty())
    }

    @Test
    fun theShopListsTheServersGoodsAndLoadsTheNextPage() {
        val main = main()
        main.tabs().getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.fragment<ShopLookFragment>("shopLook").view!!.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as EndlessAdapter
        // At least 20 items means the first page has arrived. Each poll then scrolls to the end
        // and lays out a 1080x1920 frame, so the endless adapter keeps asking for pages until it
        // has all goods and reaches ENDED.
        waitUntil { adapter.items.size >= 20 }
        assertEquals(rule.server.goods.first(), adapter.items.first())
        waitUntil {
            list.scrollToPosition(adapter.itemCount - 1)
            list.layout(0, 0, 1080, 1920)
            adapter.items.size == rule.server.goods.size
        }
        assertEquals(rule.server.goods, adapter.items)
        assertEquals(EndlessAdapter.State.ENDED, adapter.state)
    }
}
