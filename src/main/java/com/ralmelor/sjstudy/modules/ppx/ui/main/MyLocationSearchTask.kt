/*
 * Reverse-geocodes one location into province, city and district and publishes them as a
 * MyLocation event. The geocoder's answer is taken directly from the call, and the event is then
 * posted from the UI thread.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeQuery
import com.ralmelor.sjstudy.modules.ppx.event.MyLocation
import me.dradalin.framework.LiveBus

internal class MyLocationSearchTask(private val location: AMapLocation, private val fragment: MapFragment): () -> Unit {

    override fun invoke() {
        // 获得省市区
        val regeocodeQuery = RegeocodeQuery(
            LatLonPoint(
                location
                    .latitude, location.longitude
            ), 200f, "autonavi"
        )
        // getFromLocation returns the address directly rather than through a callback; the query
        // uses a radius of 200 around the point and the map's own coordinate type.
        val regeocodeAddress = fragment.mGeocoderSearch.getFromLocation(regeocodeQuery)

        // If the fragment is no longer attached to an activity, nothing is posted; a null address
        // also skips the event.
        fragment.activity?.runOnUiThread {
            regeocodeAddress?.let {
                LiveBus.with(MyLocation::class.java)
                    .postValue(MyLocation(it.province, it.city, it.district))
            }
        }
    }
}
