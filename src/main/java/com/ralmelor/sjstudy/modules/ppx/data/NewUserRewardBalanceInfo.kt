package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 新手奖励余额信息
 */
data class NewUserRewardBalanceInfo(
    val totalBalance: Double,//总余额
    val amount: Double//本次获得余额
)
