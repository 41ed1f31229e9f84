// Stand-in for the ezy recycleview library (not served): asked for the next page by EndlessAdapter.
package ezy.ui.recycleview.adapter.endless

interface LoadMoreListener {
    fun onLoadMore()
}
