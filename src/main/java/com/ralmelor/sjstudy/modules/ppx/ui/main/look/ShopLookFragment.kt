/*
 * Lists shop goods in a paged, endlessly scrolling list and opens a goods detail page when an item
 * is tapped, while the title bar links to the order page. Paging runs through mNext: a refresh
 * resets it to 1, each response replaces it with the server's next value, and the adapter's
 * load-more callback requests that page. Refreshes run when the tab becomes visible, and on every
 * resume after the first while the tab is visible.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentShopLookBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemGoodsListBinding
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter
import me.dradalin.framework.util.RouteUtil

/**
 *  商城
 */
class ShopLookFragment : BindingFragment<FragmentShopLookBinding>(R.layout.fragment_shop_look) {
    private var isFirstCreate = true
    /**
     * Each goods row is filled by data binding. Its tap handler captures that row's item, so the
     * route carries that item's itemId.
     */
    private val adapter: EndlessAdapter = EndlessAdapter(
            ItemType.of<BindingHolder, GoodsInfo>(BindingType, R.layout.item_goods_list) { holder, item ->
                DataBindingUtil.getBinding<ItemGoodsListBinding>(holder.itemView)?.let {
                    it.item = item

                    it.root.click {
                        RouteUtil.route(context!!, "goodsDetail?itemId=${item.itemId}")
                        val map = HashMap<String, Any>()
                        map.put("goodsid", item.itemId)
                    }
                }
            })

    /**
     * Page number for the next request. It starts at 1, which is the first page.
     */
    private var mNext: Int = 1

    override fun onSetupUI() {
        binding.title.ivBack.visibility = View.INVISIBLE
        binding.title.tvTitle.text = "商城"

        binding.title.tvRightTitle.text = "我的订单"
        binding.title.tvRightTitle.click {
            RouteUtil.route(context!!, "shop/order")
        }

        binding.list.layoutManager = LinearLayoutManager(context!!)
        binding.list.adapter = adapter
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        // Load-more passes isRefresh false, so mNext is not reset and setDataPage receives the
        // result as a further page.
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    private fun testData() {
        val list = ArrayList<String>()
        for (i in 1..10) {
            list.add("$i")
        }
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }


    override fun onLoadData(isRefresh: Boolean) {
        // Example: a refresh asks for page 1 with 20 items. If the reply's next is 2, the
        // following load-more asks for page 2 with the same page size.
        if (isRefresh) mNext = 1

        API.get(null, LbsService::class.java).shopList(mNext, 20).asResult(this) {
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onLoadData(true)
        }
    }

    private fun checkAppVersion() {
        if (activity != null)
            (activity as MainActivity).checkAppVersion()
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, which follows creation, and reloads on later resumes only while
        // the tab is user-visible.
        if (isFirstCreate) isFirstCreate = false else if (userVisibleHint) onLoadData(true)
    }
}
