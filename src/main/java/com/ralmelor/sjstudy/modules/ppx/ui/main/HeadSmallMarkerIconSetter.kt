/*
 * Redraws a head marker from a view: the view is converted into a bitmap and set as that marker's
 * icon, replacing the one it had.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil

internal class HeadSmallMarkerIconSetter(private val headMarker: Marker): (View) -> Unit {

    override fun invoke(headMarkerView: View) {
        headMarker.setIcon(BitmapDescriptorFactory.fromBitmap(LbsUtil.convertViewToBitmap(headMarkerView)))
    }
}
