package me.dradalin.framework.ui.widget

import android.view.View
import android.view.ViewGroup
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMorePresenter

/**
 * Footer of an EndlessAdapter: a spinner while more pages load, otherwise a "no more" or "no data" text.
 */
class DefaultLoadMorePresenter(private val adapter: EndlessAdapter) : LoadMorePresenter {

    override fun onCreateView(parent: ViewGroup): View = DefaultLoadMoreView(parent.context)

    override fun onBindView(view: View) {
        view as DefaultLoadMoreView
        val loading = adapter.state == EndlessAdapter.State.HAS_MORE
        view.vLoading.visibility = if (loading) View.VISIBLE else View.GONE
        view.vText.visibility = if (loading) View.GONE else View.VISIBLE
        view.vText.text = if (adapter.state == EndlessAdapter.State.EMPTY) "暂无数据" else "没有更多了"
    }
}
