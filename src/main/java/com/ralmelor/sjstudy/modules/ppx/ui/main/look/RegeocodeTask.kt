/*
 * Reverse-geocodes the stored location synchronously within a 200-meter radius using the AMap
 * coordinate type, then hands the result to the UI thread for publishing.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeQuery

internal class RegeocodeTask(
    private val location: AMapLocation,
    private val fragment: MapLookFragment
) : () -> Unit {

    override fun invoke() {
        val query =
            RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 200f, "autonavi")
        val result = fragment.mGeocoderSearch.getFromLocation(query)
        // Without an activity the result is dropped.
        fragment.activity?.runOnUiThread(RegeocodeResultRunnable(result))
    }
}
