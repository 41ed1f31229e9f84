// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): how a header moves (only the style the app names).
package com.scwang.smartrefresh.layout.constant

enum class SpinnerStyle { Scale }
