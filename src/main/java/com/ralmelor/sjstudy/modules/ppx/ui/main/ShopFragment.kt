/*
 * Builds the privilege-center page. shopIndex decides whether the before-purchase block (with five
 * static menu icons) or the after-purchase block is visible. shopRank separately fills the ranking
 * list. Both requests run again on pull-to-refresh and whenever the fragment becomes visible. The
 * buttons log an analytics event and then route, and share opens a WeChat share dialog with the
 * first item the server returns.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.api.PpxService
import com.ralmelor.sjstudy.modules.ppx.data.ShopRankInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainShopBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsRankBinding
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import me.dradalin.framework.Env
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.dialog.ShareWeixinDialog
import me.dradalin.framework.util.RouteUtil

/**
 * 特权中心: 开通前的特权介绍与开通入口, 开通后的收益; 奖励排行榜, 邀请好友, 分享
 */
class ShopFragment : BindingFragment<FragmentMainShopBinding>(R.layout.fragment_main_shop) {

    /** 特权图标 1..5 */
    private val menuAdapter = SingleTypeAdapter(ItemType.of(BindingHolder::class.java, R.layout.item_shop_menu, Any::class.java, binder = ShopMenuBinder()))

    /**
     * The binding comes from the item view; the item is only set when a binding is found.
     */
    private val rankAdapter = SingleTypeAdapter(BindingType.of<ShopRankInfo>(R.layout.item_lbs_rank) { holder, item ->
        DataBindingUtil.getBinding<ItemLbsRankBinding>(holder.itemView)?.item = item
    })

    override fun onSetupUI() {
        // Five columns, so the five menu icons fit in one row.
        binding.listBefore.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.listBefore.adapter = menuAdapter
        // The items are just the integers 1 to 5; ShopMenuBinder turns each one into its icon.
        menuAdapter.items.addAll(1..5)
        binding.listRank.layoutManager = LinearLayoutManager(requireContext())
        binding.listRank.adapter = rankAdapter
        binding.refresh.setOnRefreshListener { onLoadData(true) }
        binding.tvRule.click {
            MobclickAgent.onEvent(Env.application, "membership_rules")
            // Does nothing until the index has loaded.
            binding.item?.let { RouteUtil.route(requireContext(), it.ruleUrl) }
        }
        binding.tvOpenVip.click {
            MobclickAgent.onEvent(Env.application, "membership_open")
            // Opening VIP and the market button route to the same "goodsList" page.
            RouteUtil.route(requireContext(), "goodsList")
        }
        binding.llShop.click {
            MobclickAgent.onEvent(Env.application, "membership_market")
            RouteUtil.route(requireContext(), "goodsList")
        }
        binding.llOrder.click {
            MobclickAgent.onEvent(Env.application, "membership_orders")
            RouteUtil.route(requireContext(), "shop/order")
        }
        binding.llInviteFriendReward.click {
            MobclickAgent.onEvent(Env.application, "membership_invite")
            RouteUtil.route(requireContext(), "user/invitation")
        }
        binding.ivShare.click {
            // first() throws if the share list is empty. The dialog's callback does nothing.
            API.get<PpxService>().share().asResult(this) {
                val activity = requireActivity() as AppCompatActivity
                ShareWeixinDialog(activity).show(activity, it.first()) {}
            }
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        // The two requests are independent and can finish in either order.
        API.get<LbsService>().shopIndex().asResult(this) {
            binding.refresh.finishRefresh()
            binding.item = it
            val isVip = it.isVIP == 1
            // isVIP equal to 1 shows the after-purchase block; any other value shows the
            // before-purchase block.
            binding.llBuyBefore.visibility = if (isVip) View.GONE else View.VISIBLE
            binding.llBuyAfter.visibility = if (isVip) View.VISIBLE else View.GONE
        }
        API.get<LbsService>().shopRank(1).asResult(this) {
            // The ranking is replaced, not appended to, on every load.
            rankAdapter.items.clear()
            rankAdapter.items.addAll(it.list)
            rankAdapter.notifyDataSetChanged()
        }
    }

    /** 切回本页时刷新 (如购买之后) */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only reloads when becoming visible.
        if (!hidden) onLoadData(true)
    }
}
