/*
 * Binds shop menu rows. The generic bind casts the holder to BindingHolder and hands it to the
 * typed overload, which reads the item as a Number and sets the reward icon matching values 1 to
 * 5.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemShopMenuBinding
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

class ShopMenuBinder : ItemHolderBinder<Any?, ItemHolder?> {

    override fun bind(holder: ItemHolder?, item: Any?) {
        bind(holder as BindingHolder, item)
    }

    fun bind(holder: BindingHolder, item: Any?) {
        // A non-Number item throws, and 2.0 becomes 2. Values outside 1..5, or a view with no
        // binding, leave the icon as it was.
        val index = (item as Number).toInt()

        val binding = DataBindingUtil.getBinding<ItemShopMenuBinding>(holder.itemView)
        binding?.apply {
            when (index) {
                1 -> ivIcon.setImageResource(R.mipmap.ic_shop_reward_1)
                2 -> ivIcon.setImageResource(R.mipmap.ic_shop_reward_2)
                3 -> ivIcon.setImageResource(R.mipmap.ic_shop_reward_3)
                4 -> ivIcon.setImageResource(R.mipmap.ic_shop_reward_4)
                5 -> ivIcon.setImageResource(R.mipmap.ic_shop_reward_5)
            }
        }
    }
}
