package me.dradalin.framework.data

/**
 * 广告信息
 */
data class AdInfo(

    // 广告平台
    val adPlatform: Int,

    // 广告位ID
    val positionId: String,

    // ID
    val id: String
)
