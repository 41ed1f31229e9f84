/*
 * Drives the login flows through Robolectric against the rule's server. The flows are signing in
 * with a phone code from the login screen's dialog, refusing a wrong code, signing up on the phone
 * screen, and logging out. Each screen is built from the intent the previous screen started, so
 * the started-activity queue is read in the order the app launches screens. Every test checks both
 * the UI and the server's maps (codes, users, tokens), so the effect is confirmed on both sides.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.ui.SplashActivity
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import com.ralmelor.sjstudy.waitUntil
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val rule = AppRule()

    /**
     * A getter, so each read returns the application Robolectric set up for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Consumes the queued intent, so a second call returns the screen started after it, or null
     * when nothing else was started.
     */
    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** Start: the splash screen (consent given before) opens the login screen. */
    private fun loginScreen(): LoginActivity {
        // Must be stored before the splash is built, because the splash reads it during setup to
        // decide whether to move on to login.
        Prefs.apply("isShowProtectDialog", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The intent is only peeked here, so it stays queued for the nextStartedActivity call that
        // builds the login screen.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun phoneDialog(login: LoginActivity, phone: String): Dialog {
        login.findViewById<View>(R.id.tv_phone_login).performClick()
        // With the agreement box unchecked, the first click only shows this toast. The second
        // click, after the box is checked, opens the phone dialog.
        assertEquals("请先同意相关协议再登录！", ShadowToast.getTextOfLatestToast())
        login.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        login.findViewById<View>(R.id.tv_phone_login).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_phone).setText(phone)
        dialog.findViewById<View>(R.id.tv_get_vercode).performClick()
        // The code is only known once the server records it under this phone. Later steps read it
        // back from rule.server.codes.
        waitUntil { phone in rule.server.codes }
        return dialog
    }

    @Test
    fun aUserSignsInByPhoneAndCode() {
        // Puts the phone among the server's users before the login screen opens, so this test
        // signs in to an account that already exists.
        rule.server.signIn("13800000010")
        val login = loginScreen()
        val dialog = phoneDialog(login, "13800000010")
        dialog.findViewById<EditText>(R.id.et_vercode).setText(rule.server.codes["13800000010"])
        dialog.findViewById<View>(R.id.tv_phone_login).performClick()
        waitUntil { UserData.value.phone == "13800000010" }
        assertTrue(Session.isAuthorized)
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStaysOnLogin() {
        rule.server.signIn("13800000012")
        val login = loginScreen()
        val dialog = phoneDialog(login, "13800000012")
        val code = dialog.findViewById<EditText>(R.id.et_vercode)
        // Picks whichever of two fixed six-digit values differs from the issued code. The entry is
        // therefore wrong whatever code the server issued.
        code.setText(if (rule.server.codes["13800000012"] == "111111") "222222" else "111111")
        dialog.findViewById<View>(R.id.tv_phone_login).performClick()
        waitUntil { ShadowToast.showedToast("验证码错误") }
        // After the refusal the code field is expected to be emptied, while the dialog stays up
        // and no session starts.
        assertEquals("", code.text.toString())
        assertTrue(dialog.isShowing)
        assertFalse(login.isFinishing)
        assertFalse(Session.isAuthorized)
    }

    @Test
    fun aNewUserSignsInOnThePhoneScreen() {
        // Routing from the login screen starts the phone screen, and the next line builds it from
        // that queued intent.
        RouteUtil.route(loginScreen(), "login/phone")
        val byPhone = Robolectric.buildActivity(LoginByPhoneActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        byPhone.findViewById<EditText>(R.id.edt_phone).setText("13800000011")
        byPhone.findViewById<View>(R.id.btn_next).performClick()
        waitUntil { byPhone.findViewById<View>(R.id.lyt_step2).visibility == View.VISIBLE }
        // There is no submit click: entering the code is expected to finish sign-in by itself,
        // which is why the test waits on Session.isAuthorized.
        byPhone.findViewById<EditText>(R.id.edt_code).setText(rule.server.codes["13800000011"])
        waitUntil { Session.isAuthorized }
        // This phone was never signed in beforehand, so finding it in users shows the account was
        // created by this flow.
        assertTrue("13800000011" in rule.server.users)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun logoutReturnsToLoginAndALaterRequestIsRefused() {
        val token = rule.server.signIn("13800000013")
        // Logs in directly with the server's token and skips the login UI entirely.
        Session.login(token)
        // A bare activity is enough as the route's context. Logout is expected to ask for
        // confirmation with an AlertDialog whose positive button confirms.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouteUtil.route(activity, "logout")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !Session.isAuthorized }
        assertEquals(LoginActivity::class.java.name, nextScreen())
        // The token must be dropped on the server, not only cleared on the client.
        assertFalse(token.token in rule.server.tokens)

        var error: Throwable? = null
        // With the session cleared, a user-info request must fail with a ResponseError carrying
        // code 401.
        API.get<UserService>().info().asResult(onFailure = { error = it }) {}
        waitUntil { error != null }
        assertEquals(401, (error as ResponseError).code)
    }
}
