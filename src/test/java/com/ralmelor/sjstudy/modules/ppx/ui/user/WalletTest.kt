/*
 * Drives the wallet, withdrawal, Alipay-binding and income screens under Robolectric against the
 * rule's in-process server. Each test signs a phone number in with signIn, which can credit a
 * balance and set an Alipay account on the server before refreshing UserData. It then opens
 * screens by route path and runs whichever activity the last step launched, through next and
 * start. Server replies and list pages arrive asynchronously, so checks wait with waitUntil on a
 * shown text, a toast or the adapter state. Server state is then read back to confirm which
 * balances, codes and accounts changed.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.IncomeInfo
import com.ralmelor.sjstudy.modules.ppx.ui.alipay.AlipayInfoActivity
import com.ralmelor.sjstudy.waitUntil
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.UserData
import me.dradalin.framework.data.CashLog
import me.dradalin.framework.network.Session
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
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val rule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Credits only when balance is positive, so the default 0.0 leaves the account as created. The
     * alipay value is set on the server's user before the refresh. The wait is needed because
     * refresh completes asynchronously.
     */
    private fun signIn(phone: String, balance: Double = 0.0, alipay: String? = null): StandInServer.User {
        Session.login(rule.server.signIn(phone))
        val user = rule.server.users.getValue(phone)
        if (balance > 0) rule.server.credit(user, balance, "红包")
        user.alipay = alipay
        UserData.refresh()
        waitUntil { UserData.value.phone == phone }
        return user
    }

    /**
     * Pops the next started-activity intent off the shadow application, so each launch can be
     * taken only once. Null means nothing started since the last call, which several tests assert.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Loads the activity class named by the intent's explicit component and runs it through setup
     * (create, start, resume). An intent without a component fails on the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * The route must start an activity at once; if it starts nothing, next() is null and the !!
     * throws.
     */
    private fun open(path: String): Activity {
        RouteUtil.route(app, path)
        return start(next()!!)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Lays the list out and clicks its row at [position]. */
    private fun clickRow(list: RecyclerView, position: Int) {
        // Rows exist only after data arrives and a layout pass runs, so measure (exactly 1080
        // wide, at most 1920 high) and layout are repeated until the holder for position is bound.
        // A row lying below 1920 pixels is not laid out, so the wait would not succeed.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Waits for the balance in two-decimal form, e.g. a credit of 8.0 shows as "8.00".
     */
    private fun wallet(balance: String): CashActivity {
        val cash = open("user/wallet") as CashActivity
        waitUntil { cash.text(R.id.tv_balance) == balance }
        return cash
    }

    /** Picks a tier (new-user or normal list, row) and applies. */
    private fun CashActivity.cashOut(list: Int, position: Int) {
        clickRow(findViewById(list), position)
        findViewById<View>(R.id.tv_cash).performClick()
    }

    /**
     * Waits until the endless adapter leaves IDLE, so the first page has settled into a state such
     * as EMPTY or ENDED, then returns its items.
     */
    private fun items(screen: Activity) = (screen.findViewById<RecyclerView>(R.id.list).adapter as EndlessAdapter).let { adapter ->
        waitUntil { adapter.state != EndlessAdapter.State.IDLE }
        adapter.items
    }

    @Test
    fun aTierWithinTheBalanceIsDebitedAndListedInTheRecords() {
        signIn("13800000060", 8.0, alipay = "2088000000000060")
        val cash = wallet("8.00")
        // Row 1 of the normal list is the 5.00 tier, as the checks below show: 8.00 minus 5.00
        // leaves the 3.00 awaited next.
        cash.cashOut(R.id.list_amount, 1)
        waitUntil { cash.text(R.id.tv_balance) == "3.00" }
        // A successful withdrawal starts the result screen; its three texts give the status, the
        // amount and the Alipay channel.
        val result = start(next()!!)
        assertEquals(listOf("提现申请已提交", "提现金额：5.00元", "到账方式：支付宝"),
            listOf(R.id.tv_cash_result, R.id.tv_right_1, R.id.tv_right_3).map { result.text(it) })

        // The title's right button opens the records list, whose single entry is the pending 5.0
        // withdrawal just made.
        cash.findViewById<View>(R.id.tv_right_title).performClick()
        val record = items(start(next()!!)).single() as CashLog
        assertEquals(listOf("提现到支付宝", "审核中"), listOf(record.content, record.tip))
        assertEquals(5.0, record.amount, 0.0)
    }

    @Test
    fun moreThanTheBalanceIsRefusedWithTheServersMessage() {
        signIn("13800000061", 3.0, alipay = "2088000000000061")
        val cash = wallet("3.00")
        // The same 5.00 tier against 3.00 is refused and the server's message arrives as the
        // toast. The stored balance stays 3.0, no result screen starts and the records list ends
        // EMPTY.
        cash.cashOut(R.id.list_amount, 1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals(3.0, rule.server.users.getValue("13800000061").balance, 0.0)
        assertEquals(null, next())
        val records = open("user/money/record")
        items(records)
        assertEquals(EndlessAdapter.State.EMPTY, (records.findViewById<RecyclerView>(R.id.list).adapter as EndlessAdapter).state)
    }

    @Test
    fun theNewUserTierIsGrantedOnce() {
        signIn("13800000062", 1.0, alipay = "2088000000000062")
        val cash = wallet("1.00")
        // The new-user tier takes 0.30, so 1.00 becomes 0.70. A second try is refused with the
        // once-only toast and the balance keeps 0.7, checked with a 1e-9 tolerance because it is a
        // double derived from 1.0 and 0.3.
        cash.cashOut(R.id.list_new, 0)
        waitUntil { cash.text(R.id.tv_balance) == "0.70" }
        // The result intent carries the amount as the resultRight1 extra, read here without
        // starting that screen.
        assertEquals("提现金额：0.30元", next()!!.getStringExtra("resultRight1"))
        cash.cashOut(R.id.list_new, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "新人专享提现仅限一次" }
        assertEquals(0.7, rule.server.users.getValue("13800000062").balance, 1e-9)
    }

    @Test
    fun eachChannelNeedsItsAccount() {
        // No Alipay account is set, so tier 0 is refused with the bind prompt. Channel row 1 is
        // then refused without any wait, with a different toast, and the 8.0 balance is untouched
        // by both.
        signIn("13800000063", 8.0)
        val cash = wallet("8.00")
        cash.cashOut(R.id.list_amount, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先绑定支付宝" }
        // the refusal sends the user to bind Alipay: the server is asked for the sign-in's info
        waitUntil { next()?.component?.className == RealNameVerifyResultActivity::class.java.name }

        clickRow(cash.findViewById(R.id.list_channel), 1)
        cash.findViewById<View>(R.id.tv_cash).performClick()
        assertEquals("暂不支持该方式登录", ShadowToast.getTextOfLatestToast())
        assertEquals(8.0, rule.server.users.getValue("13800000063").balance, 0.0)
    }

    @Test
    fun withoutAPhoneAlipayAsksToBindOneFirst() {
        signIn("13800000064")
        val cash = wallet("0.00")
        // Only the local UserData loses its phone; the server's user keeps it.
        UserData.postValue(UserData.value.copy(phone = null))
        waitUntil { UserData.value.phone == null }
        // With no phone, routing from the wallet shows the bind-phone dialog, whose positive
        // button leads to binding, and starts no activity.
        RouteUtil.route(cash, "user/alipay")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("为保障账户安全，绑定支付宝需先绑定手机号", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("去绑定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(null, next())
    }

    @Test
    fun aFailedAlipaySignInEndsInTheFailedVerifyResult() {
        signIn("13800000065")
        // Alipay's SDK can't reach Alipay here: its sign-in answers with a failure
        val verify = open("user/aLiAuthentication")
        verify.findViewById<View>(R.id.tv_alipay_verify).performClick()
        // Peeks instead of popping so that start below still gets the intent.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val result = start(next()!!)
        assertTrue(result is RealNameVerifyResultActivity)
        assertEquals("认证失败", result.text(R.id.tv_result))
        assertEquals(null, rule.server.users.getValue("13800000065").alipay)
    }

    @Test
    fun theBoundAccountIsShownAndItsChangeNeedsTheSmsCode() {
        // Flow: the info screen shows the bound state, edit opens the change screen, and next is
        // refused first for an empty code, then for a wrong one, then accepted with the code the
        // server recorded.
        signIn("13800000066", alipay = "2088000000000066")
        RouteUtil.route(app, "user/alipay")
        val info = start(next()!!)
        assertTrue(info is AlipayInfoActivity)
        waitUntil { info.text(R.id.tv_state) == "已绑定支付宝" }
        info.findViewById<View>(R.id.tv_edit).performClick()
        val edit = start(next()!!)
        edit.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.tv_send).performClick()
        waitUntil { "13800000066" in rule.server.codes }
        val sent = rule.server.codes.getValue("13800000066")
        // Picks whichever of two six-digit codes differs from the one sent, so the server must
        // answer with the wrong-code toast.
        edit.findViewById<EditText>(R.id.et_code).setText(if (sent == "111111") "222222" else "111111")
        edit.findViewById<View>(R.id.tv_next).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        edit.findViewById<EditText>(R.id.et_code).setText(sent)
        edit.findViewById<View>(R.id.tv_next).performClick()
        // the code gives the credential; the new account's Alipay sign-in fails here
        waitUntil { next()?.component?.className == RealNameVerifyResultActivity::class.java.name }
        // The account on the server is still the old one, because the new account's sign-in
        // failed.
        assertEquals("2088000000000066", rule.server.users.getValue("13800000066").alipay)
    }

    @Test
    fun theIncomePagesListWhatTheBalanceWasCredited() {
        // The 2.5 credit, labelled in signIn, is the only income. The list shows its title and
        // "2.50", the union page shows 2.50 as both total and today's income, and its log lists
        // the same entry.
        signIn("13800000067", 2.5)
        val income = items(open("myIncome")).single() as IncomeInfo
        assertEquals(listOf("红包", "2.50"), listOf(income.title, income.amount))

        val union = open("fenHongIndex")
        waitUntil { union.text(R.id.tv_total_income) == "2.50" }
        assertEquals("今日收入 2.50元", union.text(R.id.tv_today_income))
        union.findViewById<View>(R.id.tv_channel_wechat).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_copy).performClick()
        // The copy button in the WeChat dialog puts the server's unionWx text on the system
        // clipboard.
        assertEquals(rule.server.unionWx, (app.getSystemService(android.content.ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString())
        union.findViewById<View>(R.id.tv_log).performClick()
        assertEquals(listOf(income), items(start(next()!!)))
    }
}
