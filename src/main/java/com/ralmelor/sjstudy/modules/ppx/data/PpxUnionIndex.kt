package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟首页
 */
data class PpxUnionIndex(
    /** 累计收入 */
    val totalIncome: String,
    /** 今日收入 */
    val todayIncome: String,
    /** 联盟好友数 */
    val friendCount: Int,
    /** 加速说明 */
    val speedTip: String,
    /** 渠道说明 */
    val channelTip: String,
    /** 渠道微信号 */
    val wx: String
)
