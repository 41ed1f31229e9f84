/*
 * Snapshots a red bag marker view into a bitmap icon on the held MarkerOptions, so markers created
 * from those options later look like that view.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil

internal class RedBagMarkOptionsSetter(private val markerOption: MarkerOptions): (View) -> Unit {
    override fun invoke(markerView: View) {
        // Anchor 0.5, 0.5 places the icon's centre on the marker's coordinate.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(LbsUtil.convertViewToBitmap(markerView))).anchor(0.5f, 0.5f)
    }
}
