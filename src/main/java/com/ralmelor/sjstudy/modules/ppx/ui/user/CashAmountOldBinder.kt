/*
 * Binds one old-user cash amount row of CashActivity's list, sharing the layout and selection
 * fields with the new-user binder. A tap sets isSelectNew to false, stores the row's adapter
 * position and posts PpxCashSelect on LiveBus. Unlike the new-user binder, it shows no
 * remaining-use count.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.view.View

import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.CashIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemCashBinding
import com.ralmelor.sjstudy.modules.ppx.event.PpxCashSelect

import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

import me.dradalin.framework.LiveBus

/**
 * 老用户提现金额
 */
class CashAmountOldBinder(private val activity: CashActivity) {

    fun bind(holder: BindingHolder, item: Any?) {

        // Throws if item is null or is not an AmountInfo; a view without data binding skips the
        // rest.
        val info = item as CashIndex.AmountInfo
        val binding = DataBindingUtil.getBinding<ItemCashBinding>(holder.itemView)
        binding?.let {
            it.item = info

            //点击监听
            holder.itemView.click {
                // Setting isSelectNew to false claims the selection for the old-user list, so a
                // new-user row at the same position is painted as unselected.
                activity.isSelectNew = false
                activity.currSelectPosition = holder.adapterPosition
                LiveBus.with(PpxCashSelect::class.java).postValue(PpxCashSelect())
            }
            // Selected only when the selection belongs to the old-user list and the positions
            // match.
            if (!activity.isSelectNew && activity.currSelectPosition == holder.adapterPosition){
                it.llItem.setBackgroundResource(R.drawable.bg_color_537ef6_round_10)
                it.ivSelect.visibility = View.VISIBLE
            } else{
                it.llItem.setBackgroundResource(R.drawable.bg_color_e1e1e1_round_10)
                it.ivSelect.visibility = View.GONE
            }

        }
    }
}
