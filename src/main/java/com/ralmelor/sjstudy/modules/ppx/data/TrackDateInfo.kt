/*
 * Holds one day whose hasTrack and isSelect can change, while dayText and date stay fixed.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class TrackDateInfo(
        var hasTrack: Boolean,
        var isSelect: Boolean,
        val dayText: String,
        val date: Int
)
