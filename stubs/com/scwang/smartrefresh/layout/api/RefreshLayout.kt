// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): the layout as headers see it.
package com.scwang.smartrefresh.layout.api

interface RefreshLayout {
    fun finishRefresh(): RefreshLayout
}
