/*
 * Binds one payment channel row for CashActivity, where id 2 means Alipay and any other id means
 * WeChat. The chosen channel is kept as the single flag isSelectAlipay on the activity. A tap sets
 * that flag and posts PpxCashChanelSelect on LiveBus. Each bind reads the flag to paint the row's
 * label, icon and selected state.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.view.View

import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.CashIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemCashChanelBinding
import com.ralmelor.sjstudy.modules.ppx.event.PpxCashChanelSelect

import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

import me.dradalin.framework.LiveBus

/**
 * 支付方式
 */
class CashChannelBinder(private val activity: CashActivity) {

    fun bind(holder: BindingHolder, item: Any?) {
        // Throws if item is null or is not a CashIndex.Channel.
        val info = item as CashIndex.Channel
        val binding = DataBindingUtil.getBinding<ItemCashChanelBinding>(holder.itemView)
        binding?.let {
            //点击监听
            holder.itemView.click {
                // Tapping any row whose id is not 2 clears the flag, which selects WeChat.
                activity.isSelectAlipay = (info.id == 2)
                LiveBus.with(PpxCashChanelSelect::class.java).postValue(PpxCashChanelSelect())
            }
            //支付方式 id==2支付宝 其余为微信
            if (info.id == 2){
                it.tvChannel.text = "支付宝"
                it.ivChannel.setImageResource(R.mipmap.ic_cash_alipay)
            } else{
                it.tvChannel.text = "微信"
                it.ivChannel.setImageResource(R.mipmap.ic_cash_wechat)
            }
            // The Alipay row is selected when the flag is true, and every other row when it is
            // false. With isSelectAlipay true, the id 2 row gets the blue background and tick, and
            // an id 1 row gets the grey background with the tick hidden.
            if (info.id == 2){
                if (activity.isSelectAlipay){
                    it.llItem.setBackgroundResource(R.drawable.bg_color_537ef6_round_10)
                    it.ivSelect.visibility = View.VISIBLE
                } else{
                    it.llItem.setBackgroundResource(R.drawable.bg_color_e1e1e1_round_10)
                    it.ivSelect.visibility = View.GONE
                }
            }else{
                if (activity.isSelectAlipay){
                    it.llItem.setBackgroundResource(R.drawable.bg_color_e1e1e1_round_10)
                    it.ivSelect.visibility = View.GONE
                } else{
                    it.llItem.setBackgroundResource(R.drawable.bg_color_537ef6_round_10)
                    it.ivSelect.visibility = View.VISIBLE
                }
            }
        }
    }
}
