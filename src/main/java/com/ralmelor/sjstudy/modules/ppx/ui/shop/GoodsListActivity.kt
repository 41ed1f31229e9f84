/*
 * Shows a paged list of shop goods. onSetupUI sets up the title, the back button, the RecyclerView
 * and its endless adapter, and a bus observer. onLoadData then fills the list in pages of 20 from
 * LbsService.shopList, starting at page mNext. The adapter's load-more callback appends each
 * following page, and a refresh resets paging to page 1. A BuyShopSuccess event closes the screen;
 * its observer is registered in onSetupUI and removed in onDestroy, while onResume and onPause
 * bracket page analytics.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityGoodsListBinding
import com.ralmelor.sjstudy.modules.ppx.event.BuyShopSuccess
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 商品列表
 */
class GoodsListActivity : BindingActivity<ActivityGoodsListBinding>(R.layout.activity_goods_list) {

    /**
     * Single row type: GoodsInfo items are bound to item_goods_list by GoodsListItemBinder, which
     * gets this activity so a row click can route from it.
     */
    private val adapter = EndlessAdapter(
        ItemType.of(
            BindingHolder::class.java,
            R.layout.item_goods_list,
            GoodsInfo::class.java,
            0L,
            GoodsListItemBinder(this)
        )
    )
    /**
     * Page number sent with the next request; it starts at 1, a refresh resets it to 1, and each
     * response replaces it with the server's next value.
     */
    private var mNext: Int = 1

    private val buyShopSuccessObserver = Observer<BuyShopSuccess> {
        finish()
    }



    override fun onSetupUI() {
        //标题
        binding.title.tvTitle.text=""
        binding.title.ivBack.click {
            finish()
        }

        // Closes the list once any purchase reports success; onDestroy removes the observer.
        LiveBus.with(BuyShopSuccess::class.java).observeForever(buyShopSuccessObserver)

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        //加载更多监听
        adapter.loadMorePresenter = DefaultLoadMorePresenter(adapter)
        // Load-more always passes false, so each new page is appended instead of replacing what is
        // already listed.
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)

            }
        })
        // Only an isVIP value of exactly 1 gets the store heading; every other value shows the
        // promotion text.
        if(UserData.value.isVIP==1){
            binding.tvTitle.text="设备商城"
        }else{
            binding.tvTitle.text="购买任意商品即可永久开通特权！"

        }
    }

    private fun testData() {
        val list = mutableListOf<String>()
        for(n in 1..10){
            list.add(n.toString())
        }
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onLoadData(isRefresh: Boolean) {
        if (isRefresh) {
            mNext = 1
        }
        // Requests page mNext with a page size of 20.
        API.get<LbsService>().shopList(mNext, 20)
            .asResult(this) {
                // The next page number is saved before the adapter update, so a load-more
                // triggered by that update asks for the right page.
                mNext = it.next
                adapter.setDataPage(it, isRefresh)
            }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("商城首页")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("商城首页")
    }

    override fun onDestroy() {
        // An observeForever registration stays until it is removed, so without this call a later
        // BuyShopSuccess would still call finish on the destroyed activity.
        LiveBus.with(BuyShopSuccess::class.java).removeObserver(buyShopSuccessObserver)
        super.onDestroy()
    }
}
