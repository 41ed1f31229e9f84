/*
 * Binds one order row: the order itself and its first goods entry go to the layout. A tap opens
 * the order detail route keyed by orderSn.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.data.OrderListInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemOrderBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.util.RouteUtil

class OrderListItemBinder(private val activity: OrderListActivity) : ItemHolderBinder<Any?, BindingHolder> {

    override fun bind(holder: BindingHolder, item: Any?) {
        item as OrderListInfo
        DataBindingUtil.getBinding<ItemOrderBinding>(holder.itemView)?.let { binding ->
            binding.item = item
            // Only the first goods entry is shown, and an order whose itemInfo list is empty makes
            // this line throw.
            binding.goodsItem = item.itemInfo[0]

            binding.root.click { RouteUtil.route(activity, "orderDetail?orderSn=${item.orderSn}") }
        }
    }
}
