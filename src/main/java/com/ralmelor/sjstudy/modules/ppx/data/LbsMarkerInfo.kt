/*
 * Holds one map marker's state: fixed user identity, mutable position and remark, red packet
 * counters and timers, and nullable display and animation flags. A marker can nest other markers
 * through markerInfoList.
 */
package com.ralmelor.sjstudy.modules.ppx.data

/**
 * Equality and hashCode cover every constructor property, including the mutable ones, so changing
 * a field changes the hash of a marker kept in a hash-based collection.
 */
data class LbsMarkerInfo(
    val fUserId: Int,
    val avatar: String,
    val nickname: String,
    var remark: String,
    var longitude: Double,
    var latitude: Double,
    var redPacketCount: Int,
    var countdown: Int,
    var cycle: Int,
    var hasTrack: Boolean? = false,
    var isNpc: Boolean? = false,
    var isNpcMove: Boolean? = false,
    var state: Int? = 0,
    var currAnimValue: Int? = 0,
    var tickCount: Int? = 0,
    var isShowHead: Boolean? = true,
    var isShowRedBag: Boolean? = false,
    var isAddRedBag: Boolean? = false,
    var markerInfoList: MutableList<LbsMarkerInfo>? = null,
    var headChangeIndex: Int? = 0,
    var headChangeTickCount: Int? = 0,
    var isStartScaleAnim: Boolean? = false,
)
