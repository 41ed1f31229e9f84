package com.ralmelor.sjstudy.modules.ppx.data

/**
 *
 * isCharge 是否正在充电 是1否0
 */
data class LbsUploadInfo(
    val longitude: String,
    val latitude: String,
    val adCode: String,
    val speed: String,
    val direction: String,
    val locateTime: String,
    val distance: String,
    val power: Int,
    val isCharge: Int
)
