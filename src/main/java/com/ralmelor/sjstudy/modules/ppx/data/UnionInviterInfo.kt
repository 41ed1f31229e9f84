package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟邀请者: 绑定的邀请人, 以及这次绑定给 TA 的奖励 (元)
 */
data class UnionInviterInfo(
    val avatar: String,
    val nickname: String,
    val reward: String
)
