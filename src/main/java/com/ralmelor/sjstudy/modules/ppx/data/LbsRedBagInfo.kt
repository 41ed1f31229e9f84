/*
 * Bundles a map coordinate, an index and its LbsMarkerInfo as one value.
 */
package com.ralmelor.sjstudy.modules.ppx.data

import com.amap.api.maps.model.LatLng

data class LbsRedBagInfo(
    val latLng: LatLng,
    val index: Int,
    val lbsMarkerInfo: LbsMarkerInfo
)
