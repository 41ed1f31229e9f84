/*
 * Pairs a duration with a total duration, both stored as Long.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class TrackDurationInfo(
        val duration: Long,
        val totalDuration: Long
)
