/*
 * Shows one order, looked up by the orderSn launch argument, binding the order and its first goods
 * entry.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityOrderDetailBinding
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 订单详情
 */
class OrderDetailActivity : BindingActivity<ActivityOrderDetailBinding>(R.layout.activity_order_detail) {

    /**
     * Read from the launch arguments.
     */
    private val orderSn: String by ArgumentString()

    override fun onSetupUI() {
        binding.title.tvTitle.text = "订单详情"
        binding.title.ivBack.click {
            finish()
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<LbsService>().orderDetail(orderSn).asResult(this) {
            binding.item = it
            // Only the first itemInfo entry is shown; this assumes the order has at least one
            // item.
            binding.goodsItem = it.itemInfo[0]
        }
    }
}
