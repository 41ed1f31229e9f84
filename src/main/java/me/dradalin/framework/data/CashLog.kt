package me.dradalin.framework.data

// 提现记录
data class CashLog(

    // 提现描述
    val content: String,

    // 提现时间
    val datetime: String,

    // 提现文案
    val tip: String,

    // 提现金额
    val amount: Double,
)
