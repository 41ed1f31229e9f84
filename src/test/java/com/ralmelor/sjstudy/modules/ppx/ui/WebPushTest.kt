/*
 * Drives the web screen and push handling under Robolectric. A route opens PpxWebActivity, and
 * tests call the bridge registered as wayn directly, as the page's script would. Notification taps
 * go through JgReceiver and any PushRouteActivity to the screen they name. Every screen is built
 * from the intent that the previous step recorded.
 */
package com.ralmelor.sjstudy.modules.ppx.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.JgReceiver
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AppService
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.GoodsListActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.SettingActivity
import com.ralmelor.sjstudy.waitUntil
import cn.jpush.android.api.NotificationMessage
import me.dradalin.framework.UserData
import me.dradalin.framework.databinding.DialogShareWeixinBinding
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.ui.dialog.ShareWeixinDialog
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil
import me.dradalin.framework.webview.BasicJSInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WebPushTest {
    @get:Rule
    val rule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val page = "https://h5.app.example/task?id=1"

    /**
     * Signs a number in on the server and hands the token to Session. It then waits until
     * UserData's refresh, answered on a network thread, carries the same user id.
     */
    private fun signIn(): Session.Token {
        val token = rule.server.signIn("13800000150")
        Session.login(token)
        UserData.refresh()
        waitUntil { UserData.value.userId == token.userId.toString() }
        return token
    }

    /** Opens the activity started last. */
    private fun next(): Activity {
        // Idles the main looper first so that posted activity starts have run before the recorded
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The web screen as a link opens it, and its bridge as the page's script sees it. */
    private fun web(): Pair<PpxWebActivity, BasicJSInterface> {
        // The page link is routed from a bare Activity, and next builds whatever screen the route
        // started, which is expected to be the web screen.
        RouteUtil.route(Robolectric.buildActivity(Activity::class.java).setup().get(), page)
        val web = next() as PpxWebActivity
        return web to shadowOf(web.findViewById<WebView>(R.id.web)).getJavascriptInterface("wayn") as BasicJSInterface
    }

    @Test
    fun aPagesRouteCallOpensTheAppScreen() {
        val (web, js) = web()
        assertEquals(page, web.findViewById<WebView>(R.id.web).url)
        js.route("""{"url":"wayn://goodsList"}""")
        assertEquals(GoodsListActivity::class.java, next().javaClass)
        js.go("user/setting")
        assertEquals(SettingActivity::class.java, next().javaClass)
    }

    @Test
    fun getTokenAnswersTheSessionsTokenAndNothingAfterLogout() {
        val token = signIn()
        val (_, js) = web()
        assertEquals(token.token, js.getToken())
        assertEquals(token.userId.toString(), js.getUid())
        Session.logout()
        // The bridge answers from the live Session, so after logout getToken gives null without
        // the page being reopened.
        assertNull(js.getToken())
    }

    @Test
    fun shareOpensTheShareDialogWithThePosterWhichStaysOpenWhenWeChatIsNotThere() {
        val (_, js) = web()
        // The dialog item exposes the second argument as avatar and the third as url, as the
        // asserts below check.
        js.sharePoster("wxsession", "https://h5.app.example/poster.png", "https://h5.app.example/invite?code=A1", "一起来找红包", "邀请码 A1")
        waitUntil { ShadowDialog.getLatestDialog() is ShareWeixinDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val binding = DataBindingUtil.findBinding<DialogShareWeixinBinding>(dialog.findViewById(R.id.iv_post))!!
        assertEquals("https://h5.app.example/poster.png", binding.item!!.avatar)
        assertEquals("https://h5.app.example/invite?code=A1", binding.item!!.url)
        assertNotNull(dialog.findViewById<ImageView>(R.id.iv_qr_code).drawable)
        // With no share client installed, the friend button ends in the failure toast and the
        // dialog stays showing.
        dialog.findViewById<View>(R.id.btn_friend).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "分享失败" }
        assertTrue(dialog.isShowing)
    }

    @Test
    fun thePageSetsTheStatusBarFontFromTheBridgesOwnThread() {
        val (web, js) = web()
        var error: Throwable? = null
        // Calls the bridge from a worker thread, as a WebView does. Any exception, such as one
        // from touching views off the main thread, is captured and must be null.
        thread { try { js.setStatusBarDarkFont("1") } catch (e: Throwable) { error = e } }.join()
        // Idling then runs whatever the call posted to the main thread, where the status-bar flag
        // gets set.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(error)
        assertTrue(web.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun backGoesBackInThePageHistoryBeforeClosing() {
        val (web, _) = web()
        val view = web.findViewById<WebView>(R.id.web)
        // The page followed a link: a Robolectric WebView keeps no history of its own
        shadowOf(view).pushEntryToHistory(page)
        // Two entries make the later one current. The first back returns to the page; the second,
        // with no history left, finishes the screen.
        shadowOf(view).pushEntryToHistory("https://h5.app.example/task/detail")
        web.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(page, view.url)
        assertFalse(web.isFinishing)
        web.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(web.isFinishing)
    }

    /** Taps a notification with these extras; follows the push route to the screen it opens. */
    private fun push(extras: String): Activity {
        // A PushRouteActivity may start another one or the target; the loop builds each in turn
        // until a screen of another class is on top.
        JgReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = extras })
        var top = next()
        while (top is PushRouteActivity) top = next()
        return top
    }

    private fun MainActivity.shows(tab: String) = supportFragmentManager.findFragmentByTag(tab)?.isVisible == true

    @Test
    fun aPushOpensTheMainTabOrTheRouteItNamesAndTheTrackTabWithoutOne() {
        // The full version, as the app's config handling leaves it for a released version
        rule.server.config["androidAppVersion"] = "1.0.0"
        // Feeds the server's config through ConfigLoadedHandler and waits until isLookVersion is
        // false, so the pushes below meet the full version's main screen.
        API.get<AppService>().config().asResult { ConfigLoadedHandler(it) }
        waitUntil { !Prefs.get("isLookVersion", true) }
        signIn()
        assertTrue((push("""{"url":"main?tab=me"}""") as MainActivity).shows("me"))
        assertEquals(SettingActivity::class.java, push("""{"url":"user/setting"}""").javaClass)
        // Empty extras carry no url, and the main screen opens on its track tab.
        assertTrue((push("{}") as MainActivity).shows("track"))
    }
}
