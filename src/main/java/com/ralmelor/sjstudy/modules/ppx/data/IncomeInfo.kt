package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 收益记录
 */
data class IncomeInfo(
    /** 收益来源 */
    val title: String,
    /** 金额 */
    val amount: String,
    /** 时间 */
    val datetime: String
)
