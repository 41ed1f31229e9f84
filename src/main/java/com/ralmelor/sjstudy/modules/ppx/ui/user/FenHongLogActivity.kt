/*
 * Lists union earnings records page by page. The load-more listener calls onLoadData(false), which
 * requests page mNext from XbService.myIncome, saves the response's next page and passes the page
 * and isRefresh to setDataPage.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.XbService
import com.ralmelor.sjstudy.modules.ppx.data.IncomeInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityFenHongLogBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemFenHongLogBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.databinding.BindingType
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 分红记录: 联盟的收益记录 (lianmeng/earnings), 分页
 */
class FenHongLogActivity : BindingActivity<ActivityFenHongLogBinding>(R.layout.activity_fen_hong_log) {

    /**
     * Each row's data binding receives its IncomeInfo; a row view with no binding is skipped by
     * the ?.
     */
    private val adapter = EndlessAdapter(
        BindingType.of<IncomeInfo>(R.layout.item_fen_hong_log) { holder, item ->
            DataBindingUtil.getBinding<ItemFenHongLogBinding>(holder.itemView)?.item = item
        }
    )

    /**
     * Next page to request: 1 at start and on every refresh, then whatever the last response gave.
     */
    private var mNext = 1

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "分红记录"
        binding.title.ivBack.click { finish() }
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
        // A refresh always asks for page 1, whatever page load-more had reached. For example,
        // after pages 1 to 3 have loaded, mNext goes back to 1.
        if (isRefresh)
            mNext = 1
        API.get<XbService>().myIncome(mNext).asResult(this) {
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
        }
    }
}
