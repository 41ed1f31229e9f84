package com.ralmelor.sjstudy.modules.ppx.data

//获取好友实时位置
data class MapFriendLocationInfo(
    val fUserId: Int, //好友用户id
    val longitude: Double,// 好友经度
    val latitude: Double,// 好友纬度

)
