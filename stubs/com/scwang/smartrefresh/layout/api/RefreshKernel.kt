// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): handed to a header on init.
package com.scwang.smartrefresh.layout.api

interface RefreshKernel
