/*
 * Holds one shop ranking entry with name, avatar and amount, all as strings.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class ShopRankInfo(
        val name: String,
        val avatar: String,
        val amount: String
)
