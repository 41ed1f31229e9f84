package me.dradalin.framework.data

/**
 * 广告结果信息
 */
data class AdResultInfo(

    // 广告结果
    val result: String,

    // 是否成功
    var isSuccess: Boolean,

    // ID
    val id: String,

    val transId: String? = "",
)
