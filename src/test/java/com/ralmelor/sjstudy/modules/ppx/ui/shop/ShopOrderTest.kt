/*
 * Tests the shop's purchase path against the rule's server. It covers the goods list title for VIP
 * and other users, ordering from an item's detail, paying, refusing an order with no address,
 * checking the address form, and keeping an order private to its owner. Screens are opened by
 * routing from a throwaway activity and then built from the intent the route started. Every
 * controller goes into opened, so closeScreens destroys it after the test.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.event.BuyShopSuccess
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.GoodsBuyResultDialog
import com.ralmelor.sjstudy.waitUntil
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.RouteUtil
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ShopOrderTest {
    @get:Rule
    val rule = AppRule()

    private val me = "13800000110"
    private val other = "13800000111"

    /**
     * Controllers of every activity this test built, including route hosts, in build order.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** The app's bus outlives a test: screens left open would still answer its events. */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Replaces the session's token, so later requests act as that phone.
     */
    private fun signIn(phone: String) = Session.login(rule.server.signIn(phone))

    /** The activity the last route or click started. */
    private fun <A : Activity> next(type: Class<A>): A {
        // The started class is asserted before building, so a wrong route fails here rather than
        // during setup.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    private fun <A : Activity> open(route: String, type: Class<A>): A {
        // The host activity is tracked as well, so it is destroyed after the test too.
        RouteUtil.route(Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get(), route)
        return next(type)
    }

    /**
     * Collects the text of every TextView under the view, depth-first in child order. Views
     * without text add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun RecyclerView.row(index: Int): View {
        // Measures and lays out at a fixed 1080x1920, so rows are attached as children before
        // getChildAt reads them. index is a child position, not an adapter position.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return getChildAt(index)
    }

    private fun saveAddress() {
        var saved = false
        // Saves an address through the API directly. submitted() later waits for the order
        // screen's address text to start with the same name.
        API.get<LbsService>().userAddressSave("张三", "13900000000", "440305", "广东省", "深圳市", "南山区", "科技园1号").asResult { saved = true }
        waitUntil { saved }
    }

    private fun submitted(submit: SubmitOrderActivity): GoodsBuyResultDialog {
        // Item, pay methods and address must all be loaded before submitting. The address text
        // starting with the saved name shows the address was fetched.
        waitUntil { submit.binding.item != null && submit.mPayMethodList.isNotEmpty() && submit.binding.tvAddress.text.startsWith("张三") }
        submit.binding.tvSubmit.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? GoodsBuyResultDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as GoodsBuyResultDialog
    }

    @Test
    fun theGoodsListTitleTellsVipsFromOthers() {
        signIn(me)
        // Refreshing pulls the user from the server, and the wait makes sure the list opens with
        // this user's VIP state.
        UserData.refresh()
        waitUntil { UserData.value.phone == me }
        val list = open("goodsList", GoodsListActivity::class.java)
        val adapter = list.binding.list.adapter as EndlessAdapter
        waitUntil { adapter.items.size == 20 }
        // The first page holds exactly the first 20 goods, in server order.
        assertEquals(rule.server.goods.take(20), adapter.items)
        assertEquals("购买任意商品即可永久开通特权！", list.binding.tvTitle.text)

        rule.server.users.getValue(me).isVIP = 1
        UserData.refresh()
        waitUntil { UserData.value.isVIP == 1 }
        assertEquals("设备商城", open("goodsList", GoodsListActivity::class.java).binding.tvTitle.text)
        // closed lists stop listening for purchases
        opened.onEach { it.pause().stop().destroy() }.clear()
        assertFalse(LiveBus.with<BuyShopSuccess>().hasObservers())
    }

    @Test
    fun anItemOrderedFromItsDetailIsListedUnpaidAndThePaymentFails() {
        signIn(me)
        saveAddress()
        val detail = open("goodsDetail?itemId=1002", GoodsDetailActivity::class.java)
        waitUntil { detail.binding.item != null }
        assertTrue(texts(detail.binding.root).containsAll(listOf("定位器 Pro", "99.00", "¥119.00")))
        detail.binding.tvBuy.performClick()
        val submit = next(SubmitOrderActivity::class.java)
        waitUntil { submit.mPayMethodList.isNotEmpty() }
        assertEquals("支付宝", submit.binding.tvPayMethod.text)
        submit.binding.tvPayMethod.performClick()
        // Row 1 of the pay-method dialog is the second method. Choosing it must flip the selection
        // to false, true.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list).row(1).performClick()
        assertEquals("微信支付", submit.binding.tvPayMethod.text)
        assertEquals(listOf(false, true), submit.mPayMethodList.map { it.isSelected })

        val result = submitted(submit)
        assertEquals("支付失败", result.findViewById<TextView>(R.id.tv_result).text)
        // A failed payment still leaves exactly one order, unpaid. The order's item, payment id 2
        // and district are checked, and the buyer is still not VIP.
        val order = rule.server.orders.values.single()
        assertEquals(StandInServer.Order.UNPAID, order.state)
        assertEquals(listOf("1002", 2, "南山区"), listOf(order.item.itemId, order.paymentId, order.address.district))
        assertEquals(0, rule.server.users.getValue(me).isVIP)

        RouteUtil.route(submit, "shop/order")
        val orders = next(OrderListActivity::class.java)
        val adapter = orders.binding.list.adapter as EndlessAdapter
        waitUntil { adapter.items.isNotEmpty() }
        // The text is read from the first laid-out row and must include the order's own orderSn.
        assertTrue(texts(orders.binding.list.row(0)).containsAll(listOf("订单号：${order.orderSn}", "待支付", "定位器 Pro", "实付：¥99.00")))
        assertEquals(EndlessAdapter.State.ENDED, adapter.state)
    }

    @Test
    fun anOrderThatIsPaidShowsSuccessAndMakesTheBuyerVip() {
        signIn(me)
        saveAddress()
        val submit = open("submitOrder?itemId=1001", SubmitOrderActivity::class.java)
        submitted(submit)
        val order = rule.server.orders.values.single()
        // the payment service's notice: the order is paid
        order.state = StandInServer.Order.PAID
        // The status check is called directly with the order number. The dialog text is polled
        // because the result arrives later.
        submit.paymentStatus(order.orderSn)
        waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_result).text == "支付成功" }
        assertEquals(1, rule.server.users.getValue(me).isVIP)

        // tv_left is expected to post BuyShopSuccess on the bus and start the order list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_left).performClick()
        waitUntil { LiveBus.with<BuyShopSuccess>().value != null }
        next(OrderListActivity::class.java)
    }

    @Test
    fun anOrderWithoutAnAddressIsRefused() {
        signIn(me)
        val submit = open("submitOrder?itemId=1001", SubmitOrderActivity::class.java)
        // No address was saved here, so the address row shows its placeholder. Submit must only
        // toast and create no order, and tapping the address opens the form.
        waitUntil { submit.binding.tvAddress.text == "请填写收货地址" && submit.mPayMethodList.isNotEmpty() }
        submit.binding.tvSubmit.performClick()
        waitUntil { ShadowToast.showedToast("请先填写收货地址") }
        assertTrue(rule.server.orders.isEmpty())
        submit.binding.tvAddress.performClick()
        next(AddressFillActivity::class.java)
    }

    @Test
    fun theAddressIsSavedOnlyWhenCompleteWithAnElevenDigitPhone() {
        signIn(me)
        val fill = open("addressFill", AddressFillActivity::class.java)
        // Save stays disabled until name, phone, detail and area are all filled. The area is set
        // by confirming the picker's default, which later saves area code 110101.
        assertFalse(fill.binding.tvSave.isEnabled)
        fill.binding.etName.setText("张三")
        fill.binding.etPhone.setText("1390000")
        fill.binding.etDetail.setText("长安街1号")
        assertFalse(fill.binding.tvSave.isEnabled)
        fill.binding.tvArea.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("北京市东城区", fill.binding.tvArea.text)
        assertTrue(fill.binding.tvSave.isEnabled)

        // A seven-digit phone passes the enabled check but is refused on save, leaving no address
        // and the screen open. Eleven digits then save and finish it.
        fill.binding.tvSave.performClick()
        waitUntil { ShadowToast.showedToast("手机号格式错误") }
        assertNull(rule.server.users.getValue(me).address)
        assertFalse(fill.isFinishing)

        fill.binding.etPhone.setText("13900000000")
        fill.binding.tvSave.performClick()
        waitUntil { fill.isFinishing }
        val address = rule.server.users.getValue(me).address!!
        assertEquals(listOf("张三", "13900000000", "110101", "北京市", "市辖区", "东城区", "长安街1号"),
            listOf(address.name, address.phone, address.areaId, address.province, address.city, address.district, address.detail))
    }

    @Test
    fun anOrderIsShownToItsOwnerOnly() {
        signIn(me)
        saveAddress()
        var sn: String? = null
        // The order is placed through the API with the saved address's id, so the detail route can
        // be opened with a known orderSn.
        API.get<LbsService>().submitOrder(rule.server.users.getValue(me).address!!.addressId!!, "1003", 1).asResult { sn = it.orderId }
        waitUntil { sn != null }
        val detail = open("orderDetail?orderSn=$sn", OrderDetailActivity::class.java)
        waitUntil { detail.binding.item != null }
        assertTrue(texts(detail.binding.root).containsAll(listOf("待支付", "张三  13900000000", "广东省深圳市南山区科技园1号", "儿童手表", "实付：¥109.00")))

        // After switching to another phone, the same orderSn must give a not-found toast, and that
        // user's order list must end in the EMPTY state.
        signIn(other)
        open("orderDetail?orderSn=$sn", OrderDetailActivity::class.java)
        waitUntil { ShadowToast.showedToast("订单不存在") }
        val orders = open("shop/order", OrderListActivity::class.java)
        waitUntil { (orders.binding.list.adapter as EndlessAdapter).state == EndlessAdapter.State.EMPTY }
    }
}
