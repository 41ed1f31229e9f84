/*
 * Shows a paged, endlessly scrolling list of income records. onSetupUI sets the title and back
 * button and attaches an EndlessAdapter whose load-more listener calls onLoadData(false).
 * onLoadData asks XbService.myIncome for the page held in mNext, stores the response's next
 * cursor, and passes the page to setDataPage along with the refresh flag. mNext is the only state
 * shared between refreshes and load-more calls.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.BR
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.XbService
import com.ralmelor.sjstudy.modules.ppx.data.IncomeInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityMyIncomeBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

class MyIncomeActivity : BindingActivity<ActivityMyIncomeBinding>(R.layout.activity_my_income) {

    /**
     * Single item type: each IncomeInfo is shown with item_my_income inside a BindingHolder and
     * bound by IncomeInfoBinder.
     */
    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_my_income, IncomeInfo::class.java, binder = IncomeInfoBinder())
    )

    /**
     * Page cursor sent to myIncome. It starts at 1 and is replaced by each response's next value.
     */
    private var mNext = 1

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(false).color(Color.TRANSPARENT)

        binding.title.tvTitle.text = "\u6211\u7684\u6536\u5165\u660e\u7ec6"
        binding.title.ivBack.click {
            finish()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // The presenter handles the load-more footer; the listener below is what actually fetches
        // the next page.
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener{
            override fun onLoadMore() {
                // false means append: mNext is kept, so the request continues from the last
                // returned cursor.
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        // A refresh restarts paging. For example, after pages advanced mNext to 3, a refresh
        // requests page 1 again.
        if(isRefresh)
            mNext = 1
        API.get<XbService>().myIncome(mNext).asResult(this) {
            // The cursor is updated before the adapter gets the data, so any load-more the adapter
            // triggers afterwards already uses the new value.
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
        }
    }
}

/**
 * Sets BR.item without checking the item's type, so it suits any row layout that declares an item
 * variable.
 */
private class IncomeInfoBinder : ItemHolderBinder<Any?, ItemHolder> {
    override fun bind(holder: ItemHolder, item: Any?) {
        // hands the row item to the item layout's data binding
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(BR.item, item)
    }
}
