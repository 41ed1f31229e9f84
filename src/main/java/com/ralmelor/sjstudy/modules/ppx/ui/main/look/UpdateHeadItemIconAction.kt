/*
 * Renders the given view into a bitmap and sets that bitmap as the icon of the stored marker,
 * matching the view's current look.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.view.View
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil

internal class UpdateHeadItemIconAction(private val marker: Marker) : (View) -> Unit {

    override fun invoke(view: View) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(LbsUtil.convertViewToBitmap(view)))
    }
}
