/*
 * Checks RouteUtil from a bare AppCompatActivity. A scheme URL with a query opens the registered
 * screen with the decoded query values as extras. Without a session, the login interceptor sends a
 * guarded path to LoginActivity, and after sign-in the same path shows a dialog instead.
 */
package me.dradalin.framework.util

import androidx.appcompat.app.AppCompatActivity
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.ui.PushRouteActivity
import com.ralmelor.sjstudy.modules.ppx.ui.login.LoginActivity
import me.dradalin.framework.network.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RouteUtilTest {
    @get:Rule
    val rule = AppRule()

    /**
     * Built on first use inside a test, after the rule has run.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun pathWithQueryOpensTheRegisteredScreenWithItsExtras() {
        // %2F in the query decodes to "/", so the extra reads "user/wallet".
        RouteUtil.route(activity, "wayn://pushRoute?routePath=user%2Fwallet")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PushRouteActivity::class.java.name, started.component!!.className)
        assertEquals("user/wallet", started.getStringExtra("routePath"))
    }

    @Test
    fun loginInterceptorSendsAUserWithoutSessionToLogin() {
        RouteUtil.route(activity, "user/alipay")
        // Signed out, no dialog appears; the interceptor sends the user to the login screen
        // instead.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Once Session holds a token, the same path passes the interceptor and a dialog shows in
        // place of the login screen.
        Session.login(rule.server.signIn("13800000002"))
        RouteUtil.route(activity, "user/alipay")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
