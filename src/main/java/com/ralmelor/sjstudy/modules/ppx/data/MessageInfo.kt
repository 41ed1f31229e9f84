package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 消息info
 */
data class MessageInfo(
    val fUserId: Int, //好友id
    val avatar: String, //好友头像
    val nickname: String, //好友昵称
    var longitude: Double, //当前定位信息
    var latitude: Double, //当前定位信息
    var timeDesc: String,  //描述
    var isDisplayLocation: Int //定位状态(0-无权查看 1-立即授权 2-行中未授权 3-停止分享)
)
