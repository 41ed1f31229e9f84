/*
 * Binds a menu row and handles its click: the row routes to the item's routeUrl, unless it is the
 * Alipay authentication route and the fragment's data marks isCertified == 1, and every click is
 * reported through onEvent.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.data.MineIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMineMenuBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.util.RouteUtil

class MineMenuBinder(private val fragment: MineFragment) : ItemHolderBinder<Any, BindingHolder> {

    override fun bind(holder: BindingHolder, item: Any) {

        // An item that is not a MineIndex.Menu throws here; afterwards item is smart-cast to Menu.
        item as MineIndex.Menu

        DataBindingUtil.getBinding<ItemMineMenuBinding>(holder.itemView)?.apply {
            this.item = item
            llItem.click {
                // The Alipay authentication entry is not opened once the account is certified
                if (item.routeUrl!!.contains("user/aLiAuthentication") && fragment.binding.item!!.aliPayAuth.isCertified == 1) {
                } else {
                    RouteUtil.route(fragment.context!!, item.routeUrl)
                }
                // Runs even when navigation was skipped for a certified account.
                fragment.onEvent(item.routeUrl)
            }
        }
    }
}
