/*
 * Pairs a distance with a total distance, both stored as Float.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class TrackDistanceInfo(
        val distance: Float,
        val totalDistance: Float
)
