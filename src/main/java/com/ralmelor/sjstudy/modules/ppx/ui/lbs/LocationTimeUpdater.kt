/*
 * Runnable that writes the hour and minute, then a middle dot, into the location time label.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

internal class LocationTimeUpdater(
    private val hour: String,
    private val minute: String,  private val activity: HistoryTrackActivity
) : Runnable {
    override fun run() {
        activity.binding.tvLocationTime.text = "$hour$minute·"
    }

}
