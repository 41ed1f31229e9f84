/*
 * Holds a list of timestamped longitude/latitude points, plus a hasMore flag and a next value.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class TrackHistoryInfo(
    val hasMore: Boolean,
    val next: Int,
    val list: List<TrackInfo>
){
    data class TrackInfo(
        val locateTime: Long,
        val longitude: Double,
        val latitude: Double
    )
}
