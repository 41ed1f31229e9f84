package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 新手引导信息
 */
data class NewUserGuideInfo(
    val step: Int,
    val friends: List<FriendInfo>
) {

    /**
     * 好友信息
     */
    data class FriendInfo(
        val fUserId: Int,//好友id
        val avatar: String,//头像
        val nickname: String,//昵称
        val longitude: Double,//经度
        val latitude: Double//纬度
    )

}
