/*
 * Immutable value holder; as a data class it gets equality and copy() over all three fields.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class InviteFriendInfo(
    val url: String,  //二维码链接
    val curRedPacketLimit: Int,  //当前可发红包的上限
    val maxLimit: Int //系统最大可发的红包上限
)
