/*
 * Item summary whose price, salePrice and sales are held as Strings, so arithmetic needs parsing
 * first.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class GoodsInfo(
    val itemId: String,
    val title: String,
    val price: String,
    val salePrice: String,
    val mainImg: String,
    val sales: String
)
