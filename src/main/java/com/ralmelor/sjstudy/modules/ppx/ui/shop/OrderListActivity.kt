/*
 * Paged order list. The endless adapter calls onLoadData(false) when more rows are needed, and
 * each response supplies the next page number, kept in mNext. A refresh restarts from page 1, and
 * setDataPage receives isRefresh to decide between replacing and appending rows.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.OrderListInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityOrderListBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 我的订单
 */
class OrderListActivity : BindingActivity<ActivityOrderListBinding>(R.layout.activity_order_list) {

    /**
     * Each OrderListInfo row is bound to item_order by OrderListItemBinder.
     */
    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_order, OrderListInfo::class.java, 0L, OrderListItemBinder(this))
    )

    /**
     * Page to request next; it starts at 1 and is replaced by each response's next.
     */
    private var mNext: Int = 1

    override fun onSetupUI() {
        binding.title.tvTitle.text = "我的订单"
        binding.title.ivBack.click {
            finish()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        // Example: a refresh after paging to page 3 resets mNext to 1 before the request.
        if (isRefresh) mNext = 1
        // Page size is fixed at 20.
        API.get<LbsService>().orderListIndex(mNext, 20).asResult(this) {
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
        }
    }
}
