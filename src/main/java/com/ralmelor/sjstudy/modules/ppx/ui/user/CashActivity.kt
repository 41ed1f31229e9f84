/*
 * Shows the wallet and submits a withdrawal. onLoadData fetches the cash index from BalanceService
 * and fills three grids with their own adapters and binders: new-user amounts, regular amounts and
 * payout channels. The choice is kept in isSelectNew, currSelectPosition and isSelectAlipay, and
 * the LiveBus selection events only redraw the grids. The cash button runs cash(), which reads
 * those fields and, for WeChat, first runs the weixin authorization. apply() then posts the
 * request, opens the result page and reloads.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.BalanceService
import com.ralmelor.sjstudy.modules.ppx.data.CashIndex
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityCashBinding
import com.ralmelor.sjstudy.modules.ppx.event.BindAlipaySuccess
import com.ralmelor.sjstudy.modules.ppx.event.PpxCashChanelSelect
import com.ralmelor.sjstudy.modules.ppx.event.PpxCashSelect
import com.ralmelor.sjstudy.modules.ppx.event.RefreshBalance
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.CashQuestionDialog
import ezy.sdk3rd.social.AuthorizeSDK
import ezy.sdk3rd.social.sdk.OnSucceed
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingType
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 钱包: 余额、提现金额 (新人专享 / 普通)、提现方式 (支付宝 / 微信) 与提现
 */
class CashActivity : BindingActivity<ActivityCashBinding>(R.layout.activity_cash) {

    /** 选中的金额属于新人专享列表 */
    var isSelectNew = false

    /** 选中金额在其列表中的位置 */
    var currSelectPosition = 0

    /**
     * True when the channel with id 2 is chosen. It is replaced only on the first successful load;
     * if no channel is flagged selected, find gives null, null == 2 is false, and WeChat is
     * chosen.
     */
    var isSelectAlipay = true

    /**
     * Last loaded index, null until the first load succeeds. While it is null, cash() does
     * nothing, and onLoadData treats the load as the first.
     */
    private var mIndex: CashIndex? = null

    private val newBinder = CashAmountNewBinder(this)
    private val oldBinder = CashAmountOldBinder(this)
    private val channelBinder = CashChannelBinder(this)

    /**
     * Both amount grids use item_cash but different binders. Each adapter's items are cleared and
     * refilled on every load.
     */
    private val newAdapter = SingleTypeAdapter(BindingType.of<CashIndex.AmountInfo>(R.layout.item_cash) { holder, item -> newBinder.bind(holder, item) })
    private val oldAdapter = SingleTypeAdapter(BindingType.of<CashIndex.AmountInfo>(R.layout.item_cash) { holder, item -> oldBinder.bind(holder, item) })
    private val channelAdapter = SingleTypeAdapter(BindingType.of<CashIndex.Channel>(R.layout.item_cash_chanel) { holder, item -> channelBinder.bind(holder, item) })

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "提现"
        binding.title.ivBack.click { finish() }
        binding.title.tvRightTitle.text = "提现记录"
        binding.title.tvRightTitle.click { RouteUtil.route(this, "user/money/record") }

        binding.listNew.layoutManager = GridLayoutManager(this, 3)
        binding.listNew.adapter = newAdapter
        binding.listAmount.layoutManager = GridLayoutManager(this, 3)
        binding.listAmount.adapter = oldAdapter
        binding.listChannel.layoutManager = GridLayoutManager(this, 2)
        binding.listChannel.adapter = channelAdapter

        // Both amount grids are redrawn, because the selection can move from the new-user list to
        // the regular one and the old highlight has to clear.
        LiveBus.with(PpxCashSelect::class.java).observe(this) {
            newAdapter.notifyDataSetChanged()
            oldAdapter.notifyDataSetChanged()
        }
        LiveBus.with(PpxCashChanelSelect::class.java).observe(this) { channelAdapter.notifyDataSetChanged() }
        // Reloads after Alipay is bound, so the stored index, including isCertified, is fetched
        // again.
        LiveBus.with(BindAlipaySuccess::class.java).observe(this) { onLoadData(true) }

        binding.tvCash.click { cash() }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<BalanceService>().cashIndex().asResult(this) { index ->
            if (mIndex == null) isSelectAlipay = index.channel.find { it.isSelected }?.id == 2
            // Assigned after the channel check above, which tests mIndex == null so that it runs
            // only on the first load. A reload after a withdrawal or binding keeps the user's
            // channel choice.
            mIndex = index
            binding.tvBalance.text = index.balance
            binding.tvTotalBalance.text = "累计收益 ${index.totalBalance}元"
            binding.tvNotice.text = index.notice.joinToString("\n")
            binding.tvQuestion.click { CashQuestionDialog(this).show(this, index.balanceTip) }

            val less = index.amountList.less?.items.orEmpty()
            // less may be null or empty; in either case its title is hidden and the new-user grid
            // is emptied.
            binding.tvNewTitle.visibility = if (less.isEmpty()) View.GONE else View.VISIBLE
            newAdapter.items.clear()
            newAdapter.items.addAll(less)
            newAdapter.notifyDataSetChanged()
            oldAdapter.items.clear()
            oldAdapter.items.addAll(index.amountList.more.items)
            oldAdapter.notifyDataSetChanged()
            channelAdapter.items.clear()
            channelAdapter.items.addAll(index.channel)
            channelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 提现到支付宝需已绑定支付宝 (未绑定时服务端拒绝, 转去 "user/alipay" 绑定); 提现到微信需先微信授权
     */
    private fun cash() {
        val index = mIndex ?: return
        // Picks the list named by isSelectNew; for example, isSelectNew false with
        // currSelectPosition 2 gives the third regular amount. An out-of-range position ends the
        // call silently.
        val amount = (if (isSelectNew) newAdapter.items else oldAdapter.items).getOrNull(currSelectPosition)?.amount ?: return
        // With isSelectAlipay true this finds the first channel whose id is 2, otherwise the first
        // whose id is not 2. If none matches, the call ends.
        val channel = index.channel.firstOrNull { (it.id == 2) == isSelectAlipay } ?: return
        if (isSelectAlipay) {
            apply(channel.id, amount)
        } else {
            // A WeChat payout waits for the weixin authorization, and apply() runs only from its
            // success callback.
            AuthorizeSDK.authorize(this, "weixin", object : OnSucceed<String> {
                override fun onSucceed(result: String) = apply(channel.id, amount)
            })
        }
    }

    private fun apply(channel: Int, amount: String) {
        // On failure the default handler reports the error first. After that, the Alipay route is
        // opened only when isCertified is 0.
        API.get<BalanceService>().cashApply(channel.toString(), amount).asResult(this, onFailure = {
            DefaultOnFailure()(it)
            if (isSelectAlipay && mIndex?.isCertified == 0) RouteUtil.route(this, "user/alipay")
        }) {
            LiveBus.with(RefreshBalance::class.java).postValue(RefreshBalance())
            // Each value is URL-encoded, so text containing & or = cannot split the query of the
            // result route.
            RouteUtil.route(this, "cash/moneyResult?title=${Uri.encode(it.resultText)}&desc=${Uri.encode(it.statusText)}" +
                "&resultRight1=${Uri.encode("提现金额：${it.amount}元")}&resultRight2=${Uri.encode("手续费：${it.fee}元")}" +
                "&resultRight3=${Uri.encode("到账方式：${it.channel}")}")
            // Reloads so the balance and amount lists come from the server again after the
            // withdrawal.
            onLoadData(true)
        }
    }
}
