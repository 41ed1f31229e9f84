// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): called when a pull starts a refresh.
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.api.RefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
