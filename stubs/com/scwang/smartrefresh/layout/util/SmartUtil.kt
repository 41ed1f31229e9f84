// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): dp to px.
package com.scwang.smartrefresh.layout.util

import android.content.res.Resources

object SmartUtil {
    fun dp2px(dpValue: Float): Int = (0.5f + dpValue * Resources.getSystem().displayMetrics.density).toInt()
}
