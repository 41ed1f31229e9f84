// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): makes the header of a layout that has none.
package com.scwang.smartrefresh.layout.api

import android.content.Context

fun interface DefaultRefreshHeaderCreator {
    fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader
}
