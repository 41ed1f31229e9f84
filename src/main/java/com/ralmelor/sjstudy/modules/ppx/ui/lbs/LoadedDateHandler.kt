/*
 * Runs with a user's track date summary: it binds it, sets the title, adds its dates to the strip
 * and hands a list to handleDateList, fetching the previous month first when the summary has none.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil

import me.dradalin.framework.util.DateTime

internal class LoadedDateHandler(
    private val activity: HistoryTrackActivity
) : (TrackHistoryDateInfo) -> Unit {

    override fun invoke( info: TrackHistoryDateInfo) {
        activity.binding.item = info

        if (activity.npcHead.isEmpty()) {
            activity.binding.title.tvTitle.text = "${info.nickname}的轨迹"
        } else {
            activity.binding.title.tvTitle.text = "${activity.npcName}的轨迹"
        }
        activity.addDateDay(info.dates)
        if (CollectionUtil.isEmpty(info.dates)) {
            val currentMonth = DateTime.getMonth()
            var year = DateTime.getYear()
            val month: Int
            // January rolls back to December of the year before; any other month drops by one, so
            // 7 becomes 6.
            if (currentMonth == 1) {
                month = 12
                year--
            } else {
                month = currentMonth - 1
            }
            val lastMonthDate = DateTime.getDateByYearMonthDay(
                year,
                month, DateTime.getDay()
            ).toString()
            // The first six characters of the built date are parsed as the month key, and that
            // month's dates stand in for the empty list.
            activity.getTraceHistoryDate(lastMonthDate.substring(0, 6).toInt(), { dates ->
                activity.handleDateList(dates)
            })
        } else {
            activity.handleDateList(info.dates)
        }
    }
}
