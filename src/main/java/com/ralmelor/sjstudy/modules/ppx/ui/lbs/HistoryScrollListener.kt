/*
 * Keeps the month label in step with the last visible day and asks the activity to fetch track
 * dates once for each month newly reached at the top.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


class HistoryScrollListener internal constructor(
    private val activity: HistoryTrackActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The list must use a LinearLayoutManager or this cast throws.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        val dateInfo = activity.adapter.items[lastVisiblePosition]
        // Characters 4 and 5 of the date's decimal string form the label; for an eight-digit
        // year-month-day value that is the two-digit month.
        val month = dateInfo.date.toString().subSequence(4, 6)
        activity.binding.tvMonth.text = month.toString() + "月"
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val firstDayItem =
            activity.adapter.items[firstVisiblePosition]
        val firstVisibleMonth = firstDayItem.date.toString().subSequence(0, 6).toString().toInt()
        if (activity.mMonthHashMap.containsKey(firstVisibleMonth)) {
        } else {
            // Recorded before the request, so later scroll events for this month do not fetch it
            // again.
            activity.mMonthHashMap[firstVisibleMonth] = true
            activity.getTraceHistoryDate(firstVisibleMonth, {
                activity.updateTrackDateDay()
            })
        }
    }
}
