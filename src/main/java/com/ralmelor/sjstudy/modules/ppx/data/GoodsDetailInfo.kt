/*
 * Item detail carrying GoodsInfo's fields plus state and description lines; imgList may be null,
 * while desc never is.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class GoodsDetailInfo(
    val itemId: String,
    val title: String,
    val price: String,
    val salePrice: String,
    val state: Int,
    val mainImg: String,
    val imgList: List<String>?,
    val sales: String,
    val desc: List<String>
)
