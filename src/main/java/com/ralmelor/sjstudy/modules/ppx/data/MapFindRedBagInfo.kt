/*
 * Holds ids, an index, a longitude and latitude pair, and the loadAd flag (0 or 1).
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class MapFindRedBagInfo(
    /**
     * 是否需要展示聚合广告(0不需要 1需要)
     */
    val loadAd: Int,
    val eventId: Int,
    val index: Int,
    val fUserId: Int,
    val longitude: Double,
    val latitude: Double
)
