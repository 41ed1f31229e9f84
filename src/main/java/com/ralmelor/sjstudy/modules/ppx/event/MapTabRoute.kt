/*
 * Event carrying an integer fUserId together with an AMap LatLng coordinate.
 */
package com.ralmelor.sjstudy.modules.ppx.event

import com.amap.api.maps.model.LatLng

class MapTabRoute(
    val fUserId:Int,
    val latLng: LatLng
)
