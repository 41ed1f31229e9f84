// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): the pull states (a class, so a `when` over some of them compiles).
package com.scwang.smartrefresh.layout.constant

class RefreshState private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val None = RefreshState("None")
        @JvmField val PullDownToRefresh = RefreshState("PullDownToRefresh")
        @JvmField val ReleaseToRefresh = RefreshState("ReleaseToRefresh")
        @JvmField val Refreshing = RefreshState("Refreshing")
    }
}
