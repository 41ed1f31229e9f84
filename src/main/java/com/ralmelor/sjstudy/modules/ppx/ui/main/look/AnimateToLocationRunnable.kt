/*
 * Moves the map camera, through the listener's fragment, to the captured location's latitude and
 * longitude at zoom level 17 when run.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng

internal class AnimateToLocationRunnable(
    private val listener: MyLocationListener,
    private val location: AMapLocation
) : Runnable {

    override fun run() {
        listener.fragment.animateCamera(LatLng(location.latitude, location.longitude), 17f)
    }
}
