/*
 * Binds one new-user cash amount row of CashActivity's list and shows how many uses remain for it.
 * The selection lives on the activity in isSelectNew and currSelectPosition, which the old-user
 * binder also writes. A tap writes both fields and posts PpxCashSelect on LiveBus. Each bind reads
 * both fields to paint the row as selected or not.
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
 * 新用户提现金额
 */
class CashAmountNewBinder(private val activity: CashActivity) {

    fun bind(holder: BindingHolder, item: Any?) {

        // Throws if item is null or is not an AmountInfo.
        val info = item as CashIndex.AmountInfo
        val binding = DataBindingUtil.getBinding<ItemCashBinding>(holder.itemView)
        // If the item view has no data binding attached, getBinding returns null and the row is
        // left as it is.
        binding?.let {
            it.item = info

            //点击监听
            holder.itemView.click {
                // Setting isSelectNew to true marks the selection as a new-user one, so an
                // old-user row at the same position stops matching.
                activity.isSelectNew = true
                activity.currSelectPosition = holder.adapterPosition
                LiveBus.with(PpxCashSelect::class.java).postValue(PpxCashSelect())
            }
            // The position alone is not enough. With currSelectPosition 0 and isSelectNew false,
            // new-user row 0 is painted as unselected.
            if (activity.isSelectNew && activity.currSelectPosition == holder.adapterPosition){
                it.llItem.setBackgroundResource(R.drawable.bg_color_537ef6_round_10)
                it.ivSelect.visibility = View.VISIBLE
            } else{
                it.llItem.setBackgroundResource(R.drawable.bg_color_e1e1e1_round_10)
                it.ivSelect.visibility = View.GONE
            }
            //新人余额显示 剩余几次
            it.tvCashAmount.text = "剩余${info.limit}次"
            // The old-user binder fills the same ItemCashBinding layout but never touches this
            // view, so it is made visible here.
            it.tvCashAmount.visibility = View.VISIBLE
        }
    }
}
