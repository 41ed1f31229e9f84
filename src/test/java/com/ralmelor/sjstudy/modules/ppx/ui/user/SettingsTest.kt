/*
 * Robolectric tests walk the account settings: nickname editing, the settings menu and sound
 * switch, logout and account deletion, avatar upload, phone change and binding with SMS codes, the
 * own WeChat and QQ ids, the privacy switch's effect on the friends map, and customer service.
 * signIn here also refreshes UserData and waits until it holds the new user, so screens that read
 * UserData see that account. Screens are reached by routing from a blank host or by clicking
 * through, and next() opens the newest started activity. wrongThenRight and error() check the
 * server's refusals along the way.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.ui.login.LoginActivity
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.LogoutDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.look.MineLookFragment
import com.ralmelor.sjstudy.waitUntil
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.Prefs
import me.dradalin.framework.util.RouteUtil
import org.junit.Assert.assertArrayEquals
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
import java.io.ByteArrayOutputStream
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val me = "13800000140"

    /**
     * Waits until UserData.value.userId equals the token's userId converted to a string, because
     * UserData holds the id as a string while the token holds a number.
     */
    private fun signIn(phone: String = me) {
        val token = rule.server.signIn(phone)
        Session.login(token)
        UserData.refresh()
        waitUntil { UserData.value.userId == token.userId.toString() }
    }

    /** The intent of the activity started last. */
    private fun started(): Intent {
        // Drains the queue of started activities and returns the newest intent without building an
        // activity, so a check can name a screen it does not open.
        var last = shadowOf(app).nextStartedActivity
        while (shadowOf(app).peekNextStartedActivity() != null) last = shadowOf(app).nextStartedActivity
        return last
    }

    /** Opens the activity that the last route or click started. */
    private fun <A : Activity> next(type: Class<A>): A {
        val intent = started()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <A : Activity> route(path: String, type: Class<A>): A {
        RouteUtil.route(Robolectric.buildActivity(Activity::class.java).setup().get(), path)
        return next(type)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Replaces the EditText's whole text.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Sends the code to [phone] and waits until the server has it. */
    private fun Activity.getCode(id: Int, phone: String) {
        click(id)
        // rule.server.codes maps a phone to the code sent to it; the key appearing shows the
        // request reached the server.
        waitUntil { phone in rule.server.codes }
    }

    /** A wrong code is refused with its message; then the right one is sent. */
    private fun Activity.wrongThenRight(field: Int, submit: Int, code: String) {
        // The wrong code only has to differ from the right one: 222222 when the right code is
        // 111111, else 111111.
        type(field, if (code == "111111") "222222" else "111111")
        click(submit)
        waitUntil { ShadowToast.showedToast("验证码错误") }
        // Reset so that later showedToast checks cannot match this toast.
        ShadowToast.reset()
        type(field, code)
        click(submit)
    }

    private fun error(): ResponseError {
        var error: Throwable? = null
        // info() is called to be refused; the cast fails if the failure is of another kind, and
        // callers read its code, 401 for a token the server does not accept.
        API.get<UserService>().info().asResult(onFailure = { error = it }) {}
        waitUntil { error != null }
        return error as ResponseError
    }

    @Test
    fun aNicknameOfTwoToSixCharactersIsSavedAndShownOnTheMeTab() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 2 is the Me tab; idling the looper commits its fragment before the "mineLook"
        // lookup.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag("mineLook") as MineLookFragment
        // The third row of ll_contain opens the settings screen.
        mine.view!!.findViewById<ViewGroup>(R.id.ll_contain).getChildAt(2).performClick()
        val setting = next(SettingActivity::class.java)
        setting.click(R.id.ll_user_info)
        val info = next(UserInfoActivity::class.java)
        info.click(R.id.ll_nickname)
        val edit = next(EditNicknameActivity::class.java)
        // One character and seven characters are both refused with the 2-6 message, shown within
        // the click.
        for (name in listOf("一", "一二三四五六七")) {
            edit.type(R.id.edt_nickname, name)
            edit.click(R.id.btn_submit)
            assertEquals("请输入2-6个字符的昵称", ShadowToast.getTextOfLatestToast())
        }
        edit.type(R.id.edt_nickname, "小明同学")
        edit.click(R.id.btn_submit)
        // The open Me tab and the open profile screen show the new name without being reopened,
        // and the server stores it.
        waitUntil { mine.view!!.findViewById<TextView>(R.id.tv_user_name).text == "小明同学" }
        assertEquals("小明同学", rule.server.users.getValue(me).nickname)
        assertEquals("小明同学", info.findViewById<TextView>(R.id.tv_nickname).text)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun theSettingsOpenProfilePrivacyAndAboutAndKeepTheSoundSwitch() {
        signIn()
        val setting = route("user/setting", SettingActivity::class.java)
        setting.click(R.id.ll_user_info)
        next(UserInfoActivity::class.java)
        setting.click(R.id.ll_privacy)
        next(SocialPrivateActivity::class.java)
        setting.click(R.id.ll_about)
        next(AboutPpxActivity::class.java)
        setting.click(R.id.iv_sound)
        // Each click flips openSound in Prefs; each read uses the opposite default, so it proves
        // the value was written.
        assertFalse(Prefs.get("openSound", true))
        setting.click(R.id.iv_sound)
        assertTrue(Prefs.get("openSound", false))
    }

    @Test
    fun logoutReturnsToLoginAndTheAppsNextRequestIsRefused() {
        signIn()
        val setting = route("user/setting", SettingActivity::class.java)
        setting.click(R.id.tv_logout)
        // The tv_logout here is the dialog's own confirm button, not the settings row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout).performClick()
        assertFalse(Session.isAuthorized)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        // Session has no token right after the confirm, login is started, and the next request is
        // refused with 401.
        assertEquals(401, error().code)
        // a caller's own step follows the logout
        var followed = false
        // LogoutDialog built directly with the settings screen as host; the lambda passed to show
        // sets followed.
        LogoutDialog(setting).show(setting) { followed = true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout).performClick()
        assertTrue(followed)
    }

    @Test
    fun aClosedAccountIsDroppedAndItsTokenRefused() {
        signIn()
        // Kept so the deleted account's token can be tried again later.
        val token = Session.token!!
        route("user/setting", SettingActivity::class.java).click(R.id.tv_delete_account)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // Deletion completes asynchronously, so the session's end is awaited.
        waitUntil { !Session.isAuthorized }
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertFalse(me in rule.server.users)
        // Restoring the old token locally is not enough: the server answers 401 because the user
        // is gone.
        Session.login(token)
        assertEquals(401, error().code)
    }

    @Test
    fun aPickedAvatarIsUploadedAndServed() {
        signIn()
        val info = route("user/info", UserInfoActivity::class.java)
        info.click(R.id.ll_avatar)
        val pick = shadowOf(info).nextStartedActivityForResult
        // Choosing an avatar starts a GET_CONTENT pick for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val uri = Uri.parse("content://media/external/images/1")
        // An 8×8 PNG, so the picked content is a real image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The stream must be registered before the result is delivered, since the screen reads the
        // URI while it handles the result.
        shadowOf(app.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        val user = rule.server.users.getValue(me)
        // Waits until the server has an avatar URL and UserData holds the same one.
        waitUntil { user.avatar.isNotEmpty() && UserData.value.avatar == user.avatar }
        // The bytes served at the avatar URL equal what the server stored for it.
        assertArrayEquals(user.avatarImage, URL(user.avatar).readBytes())
    }

    @Test
    fun changingThePhoneNeedsTheCodesOfBothPhones() {
        signIn()
        val edit = route("user/phone", EditPhoneActivity::class.java)
        edit.getCode(R.id.tv_old_get_code, me)
        edit.wrongThenRight(R.id.et_old_code, R.id.tv_submit, rule.server.codes.getValue(me))
        // Step 2, entering the new phone, is reached only after the old phone's code is accepted.
        waitUntil { edit.binding.step == 2 }
        val new = "13800000141"
        edit.type(R.id.et_phone_new, new)
        edit.getCode(R.id.tv_new_get_code, new)
        edit.wrongThenRight(R.id.et_new_code, R.id.tv_submit, rule.server.codes.getValue(new))
        waitUntil { UserData.value.phone == new }
        assertTrue(edit.isFinishing)
        // The user now lives only under the new phone key, with the same userId as the session
        // token.
        assertFalse(me in rule.server.users)
        assertEquals(Session.token!!.userId, rule.server.users.getValue(new).userId)
    }

    @Test
    fun aPhoneIsBoundWithItsCodeAndATakenPhoneIsRefused() {
        val taken = "13800000142"
        rule.server.signIn(taken)
        rule.server.signIn(me)
        // With the phone cleared, the user/phone route opens BindPhoneActivity instead of
        // EditPhoneActivity.
        rule.server.users.getValue(me).phone = ""
        signIn()
        val bind = route("user/phone", BindPhoneActivity::class.java)
        // Types the phone, requests its code, enters the code the server sent and submits.
        fun bind(phone: String) {
            bind.type(R.id.et_phone, phone)
            bind.getCode(R.id.tv_get_code, phone)
            bind.type(R.id.et_code, rule.server.codes.getValue(phone))
            bind.click(R.id.tv_bind)
        }
        bind(taken)
        // A phone already used by another account is refused even with its correct code.
        waitUntil { ShadowToast.showedToast("该手机号已被其他账号绑定") }
        bind("13800000143")
        waitUntil { UserData.value.phone == "13800000143" }
        assertTrue(bind.isFinishing)
        assertEquals(Session.token!!.userId, rule.server.users.getValue("13800000143").userId)
    }

    @Test
    fun theOwnWechatAndQqAreSavedAndShownAgain() {
        signIn()
        val social = route("app/setting/social", SettingSocialActivity::class.java)
        social.type(R.id.et_wx, "xiaoming_wx")
        social.type(R.id.et_qq, "123456")
        social.click(R.id.tv_save)
        waitUntil { social.isFinishing }
        // Saving stores both ids on the server and finishes the screen.
        assertEquals("xiaoming_wx" to "123456", rule.server.users.getValue(me).run { wx to qq })
        val again = route("app/setting/social", SettingSocialActivity::class.java)
        // A reopened screen loads the saved values asynchronously.
        waitUntil { again.findViewById<EditText>(R.id.et_wx).text.toString() == "xiaoming_wx" }
        assertEquals("123456", again.findViewById<EditText>(R.id.et_qq).text.toString())
    }

    @Test
    fun aFriendHiddenByThePrivacySwitchLeavesTheMapIndex() {
        val friend = "13800000144"
        rule.server.signIn(friend)
        rule.server.signIn(me)
        rule.server.befriend(me, friend)
        rule.server.users.getValue(friend).traces.add(LbsUploadInfo("113.96", "22.55", "", "0", "0", "0", "0", 80, 0))
        // isDisplayInviter 0 puts the parent switch off; the first query still finds the friend,
        // so that switch does not hide the friend from friends.
        rule.server.users.getValue(friend).isDisplayInviter = 0
        // Signs me in again on each call, since the test switches to the friend in between, and
        // asks mapIndex for a 5000 radius around the trace's coordinates, returning the fUserId of
        // each entry.
        fun friends(): List<Int> {
            signIn(me)
            var index: MapIndex? = null
            API.get<LbsService>().mapIndex("113.96", "22.55", 5000f).asResult { index = it }
            waitUntil { index != null }
            return index!!.list.map { it.fUserId }
        }
        assertEquals(listOf(rule.server.users.getValue(friend).userId), friends())

        signIn(friend)
        val privacy = route("social/private", SocialPrivateActivity::class.java)
        // constantState is compared because getDrawable returns a new object each time; equal
        // constant states mean the same resource.
        val off = ContextCompat.getDrawable(app, R.mipmap.ic_lbs_switch_off)!!.constantState
        waitUntil { privacy.findViewById<ImageView>(R.id.iv_parent_look).drawable.constantState == off }
        privacy.click(R.id.iv_friend_look)
        // Tapping the friend switch stores isDisplayFriend 0 on the server, after which the friend
        // is gone from me's map index.
        waitUntil { rule.server.users.getValue(friend).isDisplayFriend == 0 }
        assertEquals(emptyList<Int>(), friends())
    }

    @Test
    fun customerServiceSaysTheServiceIsUnavailable() {
        // No one is signed in here; the customer service screen opens without a session.
        route("contact/customer", ContactCustomerActivity::class.java).click(R.id.ll_online)
        val consult = next(QiYuConsultActivity::class.java)
        assertEquals("在线客服暂不可用，请稍后再试", consult.findViewById<TextView>(R.id.tv_state).text)
        // The unavailable message stays shown and the consult screen does not close itself.
        assertFalse(consult.isFinishing)
    }
}
