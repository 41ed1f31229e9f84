/*
 * Loads the "mine" page from mineIndex and binds it to the layout. The menu list comes from the
 * server and is shown through a single-type adapter. The page reloads on pull-to-refresh and
 * whenever it becomes visible again, and onEvent turns menu routes into analytics events.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMineBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.Env
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.util.RouteUtil

/**
 * 我的: 头像, 昵称, ID, 余额, 服务端给出的菜单
 */
class MineFragment : BindingFragment<FragmentMainMineBinding>(R.layout.fragment_main_mine) {

    /**
     * A single item type for any object. The binder receives this fragment.
     */
    private val adapter = SingleTypeAdapter(ItemType.of(BindingHolder::class.java, R.layout.item_mine_menu, Any::class.java, binder = MineMenuBinder(this)))

    override fun onSetupUI() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.refresh.setOnRefreshListener { onLoadData(true) }
        binding.tvCopyInviteCode.click {
            // Copies the userId, or an empty string while nothing has loaded.
            UIUtil.copyData(requireContext(), binding.item?.userInfo?.userId ?: "")
            UIUtil.showToast(requireContext(), "已复制")
        }
        binding.llCash.click {
            // Logs the wallet event before routing.
            onEvent("user/wallet")
            RouteUtil.route(requireContext(), "user/wallet")
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<UserService>().mineIndex().asResult(this) {
            binding.refresh.finishRefresh()
            binding.item = it
            // Each load replaces the whole menu list.
            adapter.items.clear()
            adapter.items.addAll(it.menu)
            adapter.notifyDataSetChanged()
        }
    }

    /** 切回本页时刷新 */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only reloads when becoming visible, not when hidden.
        if (!hidden) onLoadData(true)
    }

    /** 菜单点击的统计事件 */
    fun onEvent(routeUrl: String) {
        // The first matching substring wins, in this order. A route that contains none of them
        // logs nothing.
        val event = when {
            routeUrl.contains("user/aLiAuthentication") -> "mine_realname"
            routeUrl.contains("user/wallet") -> "mine_wallet"
            routeUrl.contains("user/invitation") -> "mine_invite"
            routeUrl.contains("customer") -> "mine_help"
            else -> return
        }
        MobclickAgent.onEvent(Env.application, event)
    }
}
