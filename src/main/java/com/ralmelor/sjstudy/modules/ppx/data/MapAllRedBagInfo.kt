package com.ralmelor.sjstudy.modules.ppx.data

/**
 *  @description 获取红包总金额以及总数+头像列表
 */
data class MapAllRedBagInfo(
    val amount: Double,
    val avatarList: List<String>,
    val redPacketCount: Int
)
