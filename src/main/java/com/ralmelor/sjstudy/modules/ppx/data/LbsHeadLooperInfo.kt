package com.ralmelor.sjstudy.modules.ppx.data

/**
 *  desc:  首页轮播地图红包数据
 */
data class LbsHeadLooperInfo(
    var markerInfoList: List<LbsMarkerInfo>? = null,
    var headChangeIndex: Int? = 0,
    var headChangeTickCount: Int? = 0,
    var isStartScaleAnim: Boolean? = false
)
