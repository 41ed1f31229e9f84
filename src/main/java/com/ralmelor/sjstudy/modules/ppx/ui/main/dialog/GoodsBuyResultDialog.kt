/*
 * Shows the result of a shop payment. `show` switches the same layout between a success state and
 * a failure state by toggling visibility, text and icon. Both success buttons post a
 * `BuyShopSuccess` event on LiveBus. The left button also routes to the "shop/order" page. The
 * failure button only closes the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogGoodsBuyResultBinding
import com.ralmelor.sjstudy.modules.ppx.event.BuyShopSuccess

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

import me.dradalin.framework.LiveBus
import me.dradalin.framework.util.RouteUtil

class GoodsBuyResultDialog(context: Context) : CustomDialog(context, 0) {

    private val binding = DataBindingUtil.inflate<DialogGoodsBuyResultBinding>(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_goods_buy_result,
        vRoot,
        false
    )

    init {
        setView(binding.root)
        setCancelable(true)
        // In the success state the close view is hidden, but back still dismisses the dialog
        // because it is cancelable.
        binding.viewClose.click { dismiss() }
    }

    fun show(context: Context, isSuccess:Boolean, onAction: () -> Unit = {}) {

        // Every view is set in both branches, so reusing one instance for a different result shows
        // no leftover state.
        if (isSuccess) {
            binding.viewClose.visibility = View.GONE
            binding.llSuccess.visibility = View.VISIBLE
            binding.tvFail.visibility = View.GONE

            binding.tvResult.text =  "支付成功"
            binding.ivResult.setImageResource(R.mipmap.ic_alipay_verify_success)

        } else {
            binding.viewClose.visibility = View.VISIBLE
            binding.llSuccess.visibility = View.GONE
            binding.tvFail.visibility = View.VISIBLE

            binding.tvResult.text = "支付失败"
            binding.ivResult.setImageResource(R.mipmap.ic_alipay_verify_error)
        }

        // The event is posted before routing, and the route uses the clicked view's context rather
        // than the `context` argument.
        binding.tvLeft.click {
            LiveBus.with<BuyShopSuccess>().postValue(BuyShopSuccess())
            RouteUtil.route(it.context,"shop/order")
            dismiss()
        }

        binding.tvRight.click {
            LiveBus.with<BuyShopSuccess>().postValue(BuyShopSuccess())
            dismiss()
        }

        // On failure no event is posted, so listeners for `BuyShopSuccess` hear nothing.
        binding.tvFail.click {
            dismiss()
        }
        show()
    }
}
