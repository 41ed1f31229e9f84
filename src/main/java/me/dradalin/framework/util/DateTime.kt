package me.dradalin.framework.util

import java.util.Calendar

/**
 * 日期工具: 年、月 (1-12)、日取自当前日期; 日期整数为 yyyyMMdd
 */
object DateTime {

    fun getYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** 当前月份, 1-12 */
    fun getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    fun getDay(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** 拼成 yyyyMMdd 格式的整数日期, month 为 1-12, 如 (2021, 3, 7) -> 20210307 */
    fun getDateByYearMonthDay(year: Int, month: Int, day: Int): Int = year * 10000 + month * 100 + day

    /**
     * 星期几: 1 = 周日 … 7 = 周六 (Calendar.DAY_OF_WEEK)。
     * month 按 Calendar 的习惯从 0 开始 (0 = 一月, 12 滚到下一年一月), 所以日历弹窗传入
     * month - 1 得到当月 1 号的星期。
     */
    fun getDayWeek(year: Int, month: Int, day: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.get(Calendar.DAY_OF_WEEK)

    /** 某月的天数, month 为 1-12 */
    fun getMonthOfDay(year: Int, month: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
}
