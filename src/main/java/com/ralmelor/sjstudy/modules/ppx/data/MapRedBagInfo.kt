package com.ralmelor.sjstudy.modules.ppx.data

//Map规则描述
data class MapRedBagInfo(
    var amount: Double,
    val redPacketCount: Int, //红包数量
    val countdown: Int,//红包累计持续时长
    val inviteTip: Boolean,//是否展示邀请好友
)
