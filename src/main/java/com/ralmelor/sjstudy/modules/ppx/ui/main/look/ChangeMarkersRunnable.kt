/*
 * When run, calls the action's fragment to refresh markers after a camera change, then to handle
 * markers, in that order.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

internal class ChangeMarkersRunnable(private val action: LoadMapIndexAction) : Runnable {

    override fun run() {
        action.fragment.changeMarkerByCameraChangeFinish()
        action.fragment.handleMarker()
    }
}
