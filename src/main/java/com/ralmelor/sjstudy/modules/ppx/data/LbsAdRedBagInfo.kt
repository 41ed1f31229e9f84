package com.ralmelor.sjstudy.modules.ppx.data

import com.amap.api.maps.model.LatLng

/**
 *  desc:  广告红包数据
 */
data class LbsAdRedBagInfo(
    val latLng: LatLng  //红包的经纬度
)
