/*
 * Opens the date selection dialog with the given track dates and the activity's user, current
 * selection and day items.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.SelectDateDialog

internal class SelectDateHandler(
    private val activity: HistoryTrackActivity
): (List<Int>) -> Unit {

    override fun invoke(dates: List<Int>) {
        SelectDateDialog(activity).
        show(
            activity,
            dates,
            activity.userId,
            activity.mSelectDate,
            activity.adapter.items,
            { date ->
                activity.loadTrackByDay(date)
                // Runs after the track load starts, so the strip's selection follows the picked
                // date.
                activity.updateDateDay(date)
            }
        )
    }
}
