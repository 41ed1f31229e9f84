/*
 * Robolectric tests cover invite codes: showing, copying, sharing and saving one's own code;
 * binding an inviter and the credits paid up a two-level chain; the refusals of a bind; the
 * invitee lists, including the paged list of invitees without real name; and the authorize
 * screen's result. Users are made on rule.server either with rule.server.signIn alone, which
 * creates them without a session, or with signIn, which also logs Session in. Every activity built
 * by next or open, routing hosts included, is kept in opened so closeScreens can destroy it after
 * the test.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteInfo
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.BindInviteConfirmDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.BindInviteDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.BindInviteFoodRewardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.InviteFriendDialog
import com.ralmelor.sjstudy.waitUntil
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.RouteUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val rule = AppRule()

    private val inviter = "13800000130"
    private val me = "13800000131"

    /**
     * Controllers of every activity this test built, in build order; closeScreens tears them down,
     * and the rotation check takes the last one.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** The app's bus outlives a test: screens left open would still answer its events. */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun signIn(phone: String) = Session.login(rule.server.signIn(phone))

    /**
     * getValue throws for a phone that no server sign-in has created.
     */
    private fun user(phone: String) = rule.server.users.getValue(phone)

    /**
     * Takes the next queued start rather than the last, so each call consumes exactly one start in
     * order.
     */
    private fun <A : Activity> next(type: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    private fun <A : Activity> open(route: String, type: Class<A>): A {
        // The routing host is kept in opened too, so it is destroyed with the screens it started.
        RouteUtil.route(Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get(), route)
        return next(type)
    }

    private inline fun <reified D : Dialog> dialog(): D {
        // Only the latest dialog is checked, so a D that is covered by a newer dialog is never
        // returned.
        waitUntil { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as D
    }

    /**
     * A ViewGroup contributes its children's texts depth-first, a TextView its own text, and any
     * other view nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun RecyclerView.layoutAll() {
        // Measures and lays out at 1080 by 100000 px so rows become children of the list in a test
        // with no real window; the large height lets a whole page of rows be laid out at once.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100000)
    }

    /** Types a code into the bind dialog that the screen opened and asks for its owner. */
    private fun enterCode(code: String): BindInviteDialog {
        val dialog = dialog<BindInviteDialog>()
        dialog.findViewById<EditText>(R.id.et_invite_code).setText(code)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // Returned so a caller can check that the dialog stays up after a refused code.
        return dialog
    }

    private fun bindError(code: String): String {
        var error: Throwable? = null
        // Calls bindInvite directly, without a screen; the success callback is empty and the
        // result is read only from onFailure, so it suits refusals.
        API.get<UserService>().bindInvite(code).asResult(onFailure = { error = it }) {}
        waitUntil { error != null }
        return error!!.message!!
    }

    @Test
    fun theInviteScreenShowsMyCodeOnItsPoster() {
        signIn(me)
        val screen = open("user/invitation", InviteCodeActivity::class.java)
        val code = user(me).inviteCode
        // The code loads asynchronously, so its text is awaited before the poster is checked.
        waitUntil { screen.binding.tvInviteCode.text == code }
        assertTrue(code in texts(screen.binding.poster.root))
        assertNotNull(screen.binding.poster.ivQrCode.drawable)

        screen.binding.tvCopy.performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        // Copy puts exactly the code as the first clip item.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)
        // WeChat sharing is a service this build does not have
        screen.binding.tvShareWechat.performClick()
        waitUntil { ShadowToast.showedToast("分享失败") }
        // the device's gallery takes the poster
        val gallery = ByteArrayOutputStream()
        // The shadow resolver hands this stream to any writer of image id 1 under external images,
        // so the check below holds only if the save writes to that URI.
        shadowOf(screen.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        screen.binding.tvSave.performClick()
        // Read straight after the click, so the save and its toast finish within the click.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.size() > 0)

        screen.binding.title.tvRightTitle.performClick()
        // The right-hand title opens the invited-friends list.
        next(InviteFriendActivity::class.java)
    }

    @Test
    fun bindingAnInviterCreditsThemAndTheirInviterAndListsTheNewUser() {
        val top = "13800000132"
        // A chain top → inviter is built on the server alone, without sessions, so binding me to
        // inviter also reaches top.
        rule.server.signIn(top)
        rule.server.signIn(inviter)
        rule.server.bindInviter(user(inviter), user(top).inviteCode)
        signIn(me)
        val screen = open("bindInvite", BindInviteActivity::class.java)
        enterCode(user(inviter).inviteCode)
        val confirm = dialog<BindInviteConfirmDialog>()
        assertTrue(user(inviter).nickname in texts(confirm.window!!.decorView))
        // Confirming performs the bind; the reward dialog then names the inviter and the ¥1.00
        // they earned.
        confirm.findViewById<View>(R.id.tv_ok).performClick()

        val reward = dialog<BindInviteFoodRewardDialog>()
        assertTrue(texts(reward.window!!.decorView).containsAll(listOf(user(inviter).nickname, "TA获得邀请奖励 ¥1.00")))
        assertSame(user(inviter), user(me).inviter)
        // Worked credits: inviter earns 1.0 for me; top already had 1.0 for binding inviter and
        // now gets 0.5 as the second level, so top's credits read [1.0, 0.5].
        assertEquals(listOf(1.0), user(inviter).credits.map { it.amount })
        assertEquals(listOf("邀请好友奖励"), user(inviter).credits.map { it.title })
        assertEquals(listOf(1.0, 0.5), user(top).credits.map { it.amount })
        reward.findViewById<View>(R.id.tv_ok).performClick()
        // Once the screen has reloaded the bound inviter, binding.item is set, the inviter panel
        // shows and the bind button is gone.
        waitUntil { screen.binding.item != null }
        assertEquals(View.VISIBLE, screen.binding.llInviter.visibility)
        assertEquals(View.GONE, screen.binding.tvBind.visibility)

        // the top inviter lists its direct friend and, under "扩散好友", the friend's friend
        signIn(top)
        val friends = open("user/friend", InviteFriendActivity::class.java)
        fun lists(screen: InviteFriendActivity) =
            screen.supportFragmentManager.fragments.map { (it as InviteFriendFragment).binding.list.adapter as EndlessAdapter }
        val lists = lists(friends)
        waitUntil { lists.all { it.items.isNotEmpty() } }
        fun shown(lists: List<EndlessAdapter>) = lists.map { list -> list.items.map { (it as UnionInviteInfo).let { i -> i.nickname to i.incomeAmount } } }
        val (direct, spread) = shown(lists)
        // incomeAmount is a string with two decimals: 1.0 shows as "1.00", 0.5 as "0.50".
        assertEquals(listOf(user(inviter).nickname to "1.00"), direct)
        assertEquals(listOf(user(me).nickname to "0.50"), spread)

        // re-created, as after a rotation: each page keeps its list, and a tab reloads its page
        val again = opened.last().recreate().get() as InviteFriendActivity
        val restored = lists(again)
        waitUntil { restored.all { it.items.isNotEmpty() } }
        assertEquals(listOf(direct, spread), shown(restored))
        // Clearing page 1 and then selecting its tab shows that the tab reloads its page from the
        // server, not from kept items.
        restored[1].items.clear()
        again.binding.tabs.getTabAt(1)!!.select()
        waitUntil { restored[1].items.isNotEmpty() }
        assertEquals(spread, shown(restored)[1])
    }

    @Test
    fun myOwnCodeABoundUserAndMyOwnInviteeAreRefused() {
        rule.server.signIn(inviter)
        signIn(me)
        open("bindInvite", BindInviteActivity::class.java)
        // One's own code passes the dialog and is refused only after confirming; me stays unbound.
        enterCode(user(me).inviteCode)
        dialog<BindInviteConfirmDialog>().findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { ShadowToast.showedToast("不能绑定自己的邀请码") }
        assertNull(user(me).inviter)

        rule.server.bindInviter(user(me), user(inviter).inviteCode)
        // A third user exists only to supply another code for the bound user to try.
        rule.server.signIn("13800000133")
        assertEquals("你已经绑定过邀请人了", bindError(user("13800000133").inviteCode))
        signIn(inviter)
        assertEquals("不能绑定你邀请的好友", bindError(user(me).inviteCode))
        // Inviter's credits are still the single 1.0 from me's bind, so neither refusal paid
        // anything.
        assertEquals(listOf(1.0), user(inviter).credits.map { it.amount })

        // bound: the screen shows the inviter's contact, which the inviter has not filled in
        signIn(me)
        open("bindInvite", BindInviteActivity::class.java)
        // Once bound, the same route shows the inviter's contact in InviteFriendDialog instead of
        // the bind dialog; fields the inviter left empty show the placeholder text.
        val contact = dialog<InviteFriendDialog>()
        assertTrue(texts(contact.window!!.decorView).containsAll(listOf(user(inviter).nickname, "未填写")))
    }

    @Test
    fun anUnknownCodeIsRefusedInTheDialog() {
        signIn(me)
        open("bindInvite", BindInviteActivity::class.java)
        val dialog = enterCode("000000")
        waitUntil { ShadowToast.showedToast("邀请码不存在") }
        // A refused code leaves the bind dialog showing and on top, so the code can be retyped
        // without reopening it.
        assertTrue(dialog.isShowing)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun friendsWithoutRealNameArePagedAndVerifiedOnesLeftOut() {
        rule.server.signIn(inviter)
        // 22 phones, 13800000200 to 13800000221, each bound to inviter.
        val invited = (0 until 22).map { "138000002%02d".format(it) }
        invited.forEach {
            rule.server.signIn(it)
            rule.server.bindInviter(user(it), user(inviter).inviteCode)
        }
        // invited[0] has real name, so it has to be left out of the list.
        user(invited[0]).realName = true
        signIn(inviter)
        val screen = open("notRealName/invite/friend", NotRealNameInviteFriendActivity::class.java)
        val adapter = screen.binding.list.adapter as EndlessAdapter
        waitUntil { adapter.items.size == 20 }
        screen.binding.list.layoutAll()
        // The first page holds 20 with the newest invitee, invited[21], first, and each row shows
        // the reward as "+1.00".
        assertTrue(texts(screen.binding.list.getChildAt(0)).containsAll(listOf(user(invited[21]).nickname, "+1.00")))
        waitUntil { adapter.state == EndlessAdapter.State.ENDED }
        // Once ENDED, the list holds the 21 others: drop(1) removes invited[0] and reversed puts
        // invited[21] first.
        assertEquals(invited.drop(1).reversed().map { user(it).nickname }, adapter.items.map { (it as UnionInviteInfo).nickname })
    }

    @Test
    fun authorizingReturnsACodeTheServerTiesToMeAndCancellingReturnsNothing() {
        signIn(me)
        val screen = open("authorize?extra=demo", PpxAuthorizeActivity::class.java)
        screen.binding.tvConfirm.performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The returned code is a key in the server's authCodes that maps to me.
        assertSame(user(me), rule.server.authCodes[shadowOf(screen).resultIntent.getStringExtra("code")])

        val cancelled = open("authorize?extra=demo", PpxAuthorizeActivity::class.java)
        cancelled.binding.tvCancel.performClick()
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        assertNull(shadowOf(cancelled).resultIntent)
        // Cancelling returns no intent and issues no code, so the server still holds exactly one.
        assertEquals(1, rule.server.authCodes.size)
    }
}
