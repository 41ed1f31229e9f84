/*
 * Builds an order from the itemId argument, the saved address and a chosen payment method, then
 * submits it. The address reloads whenever SaveAddress is posted on the bus, and the payment
 * method defaults to the first one returned. SubmitOrderPayAction receives the submit response.
 * paymentStatus queries payState and shows the result dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.PayMethodInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySubmitOrderBinding
import com.ralmelor.sjstudy.modules.ppx.event.SaveAddress
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.GoodsBuyResultDialog
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 提交订单: 商品, 收货地址, 支付方式, 提交并支付
 */
class SubmitOrderActivity : BindingActivity<ActivitySubmitOrderBinding>(R.layout.activity_submit_order) {

    private val itemId: String by ArgumentString()

    var mPayMethodList: ArrayList<PayMethodInfo> = ArrayList()
    /**
     * 0 until the payment methods load, and then the first method's id.
     */
    var mMethodId: Int = 0
    /**
     * 0 means no saved address, and the label asks the user to fill one in.
     */
    private var mAddressId: Int = 0

    override fun onSetupUI() {
        binding.title.tvTitle.text = "提交订单"
        binding.title.ivBack.click {
            finish()
        }
        // 收货地址
        binding.tvAddress.click {
            // The address page posts SaveAddress after saving, which the observer below turns into
            // a reload.
            RouteUtil.route(this, "addressFill")
        }
        LiveBus.with(SaveAddress::class.java).observe(this) {
            loadAddress()
        }
        binding.tvPayMethod.click(SubmitOrderPayMethodClick(this))
        binding.tvSubmit.click {
            // Sends whatever ids are current at click time, including 0 if nothing has loaded.
            API.get<LbsService>().submitOrder(mAddressId, itemId, mMethodId)
                .asResult(this, onSuccess = SubmitOrderPayAction(this))
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<LbsService>().goodsDetail(itemId).asResult(this) {
            binding.item = it
        }
        loadAddress()
        API.get<LbsService>().payMethod().asResult(this) {
            // The response is copied into a new ArrayList, replacing any earlier list.
            mPayMethodList = ArrayList(it)
            // 默认第一个支付方式
            mPayMethodList.firstOrNull()?.let { first ->
                first.isSelected = true
                mMethodId = first.id
                binding.tvPayMethod.text = first.name
            }
        }
    }

    private fun loadAddress() {
        API.get<LbsService>().userAddress().asResult(this) {
            mAddressId = it.addressId ?: 0
            // Example: name, two spaces, phone, a newline, then province, city, district and
            // detail joined together with "市辖区" removed.
            binding.tvAddress.text = if (mAddressId == 0) "请填写收货地址"
            else "${it.name}  ${it.phone}\n${it.province}${it.city}${it.district}${it.detail}".replace("市辖区", "")
        }
    }

    /**
     * 支付结果
     */
    fun paymentStatus(orderId: String) {
        API.get<LbsService>().payState(orderId).asResult(this) {
            // A null isPaid is treated as unpaid.
            GoodsBuyResultDialog(this).show(this, it.isPaid == true)
        }
    }
}
