/*
 * Starts the app under Robolectric and checks its startup: the order in which initializers log
 * under the Initiator tag, how the splash turns the server's androidAppVersion into the
 * isLookVersion preference, and when the consent dialog shows. AppRule gives each test a fresh
 * server and Koin.
 */
package com.ralmelor.sjstudy

import android.view.View
import androidx.fragment.app.Fragment
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.ui.ConfigLoadedHandler
import com.ralmelor.sjstudy.modules.ppx.ui.SplashActivity
import com.ralmelor.sjstudy.modules.ppx.ui.login.CheckAppVersionHandler
import com.ralmelor.sjstudy.modules.ppx.ui.login.LoginActivity
import com.ralmelor.sjstudy.modules.ppx.ui.main.look.ShopLookFragment
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun initializersRunOnceInPriorityOrder() {
        // The expected list is the exact log sequence, so a duplicated or reordered initializer
        // fails the test, not only a missing one.
        assertEquals(
            listOf("BaseInit", "KoinInit", "BuglyInit", "JgInit", "QiyuInit", "SocialInit", "TencentAdInit",
                "TTAdInit", "UMengInit", "ViewInit", "SessionInit", "RouterInit"),
            ShadowLog.getLogsForTag("Initiator").map { it.msg })
        assertTrue(Session.isInitialized)
        assertTrue(GlobalContext.get().koin.rootScope.get<Fragment>(named("shopLook")) is ShopLookFragment)
    }

    /**
     * Launches the splash with the package's MAIN/LAUNCHER intent; the !! fails the test if the
     * manifest declares no launcher activity.
     */
    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun splashAppliesTheConfigThenAsksForConsent() {
        // A server version equal to the installed one counts as released, so the full version
        // unlocks and isLookVersion ends false.
        rule.server.config["androidAppVersion"] = "1.0.0"
        launch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(Prefs.get("isLookVersion", true))
        assertFalse(Prefs.get("isShowProtectDialog", false))

        val consent = ShadowDialog.getLatestDialog()
        consent.findViewById<View>(R.id.tv_agree).performClick()
        assertFalse(consent.isShowing)
        assertTrue(Prefs.get("isShowProtectDialog", false))
    }

    @Test
    fun olderReleasedVersionKeepsTheLookVersionAndConsentIsAskedOnce() {
        // A server version older than the installed 1.0.0 keeps the look version. With consent
        // already stored, no dialog shows and the splash goes straight to login.
        rule.server.config["androidAppVersion"] = "0.9.9"
        Prefs.apply("isShowProtectDialog", true)
        val splash = launch()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(Prefs.get("isLookVersion", true))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun versionsCompareByPartSoTwoDigitPartsCountAsNewer() {
        // installed 1.0.0 is newer than 0.10.0: both handlers keep the look version
        ConfigLoadedHandler(mapOf("androidAppVersion" to "0.10.0"))
        // Compared part by part, 0.10.0 loses at the first part (0 < 1), so it is older than the
        // installed 1.0.0 and the look version stays. 1.0.10 wins at the third part (10 > 0) and
        // unlocks the full version.
        CheckAppVersionHandler(mapOf("androidAppVersion" to "0.10.0"))
        assertTrue(Prefs.get("isLookVersion", true))
        CheckAppVersionHandler(mapOf("androidAppVersion" to "1.0.10"))
        assertFalse(Prefs.get("isLookVersion", true))
    }
}
