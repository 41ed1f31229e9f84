/*
 * Shows one goods item, fetched by the itemId launch argument, and routes to order submission for
 * the same item.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityGoodsDetailBinding
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 商品详情
 */
class GoodsDetailActivity : BindingActivity<ActivityGoodsDetailBinding>(R.layout.activity_goods_detail) {

    /**
     * Read from the launch arguments.
     */
    private val itemId: String by ArgumentString()

    override fun onSetupUI() {
        binding.title.tvTitle.text = "商品详情"
        binding.title.ivBack.click {
            finish()
        }
        // 立即购买
        binding.tvBuy.click {
            // The same itemId is passed to the submitOrder route as a query parameter.
            RouteUtil.route(this, "submitOrder?itemId=$itemId")
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<LbsService>().goodsDetail(itemId).asResult(this) {
            binding.item = it
            // A null image list gives the banner an empty list.
            binding.banner.setImages(it.imgList.orEmpty())
        }
    }
}
