/*
 * Binds one goods row. The row's data binding gets the GoodsInfo item, and a tap on the row opens
 * the goods detail route for that itemId. The tap also logs a market_buynow analytics event
 * carrying the same id.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemGoodsListBinding
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.Env
import me.dradalin.framework.util.RouteUtil

class GoodsListItemBinder(var activity: GoodsListActivity) : ItemHolderBinder<Any?, BindingHolder> {
    override fun bind(holder: BindingHolder, item: Any?) {
        // The cast throws if the adapter ever holds anything other than GoodsInfo in this row
        // type.
        item as GoodsInfo
        val binding = DataBindingUtil.getBinding<ItemGoodsListBinding>(holder.itemView)
        // getBinding returns null when the row view has no data binding; the row is then left
        // unbound and does nothing on tap.
        binding?.let {
            it.item = item
            it.root.click {
                RouteUtil.route(activity, "goodsDetail?itemId=${item.itemId}")
                var param = HashMap<String, Any>()
                param.put("goodsid", item.itemId)
                MobclickAgent.onEventObject(Env.application, "market_buynow", param);
            }
        }
    }
}
