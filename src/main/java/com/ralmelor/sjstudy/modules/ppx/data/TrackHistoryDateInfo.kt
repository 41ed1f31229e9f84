/*
 * Holds a list of Int dates with an avatar, a nickname and a hasMore Boolean.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class TrackHistoryDateInfo(
        val hasMore: Boolean,
        val avatar: String,
        val nickname: String,
        val dates: List<Int>
)
