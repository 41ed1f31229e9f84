/*
 * Immutable record of one invite entry; amounts and order time stay strings.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class UnionInviteInfo(
    val id: Int,
    val avatar: String,
    val nickname:String,
    val orderAmount: String,
    val incomeAmount: String,
    val orderAt: String
)
