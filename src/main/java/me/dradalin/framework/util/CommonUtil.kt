package me.dradalin.framework.util

import android.content.Context

/**
 * 通用工具
 */
object CommonUtil {

    /** dp 转 px (四舍五入) */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
