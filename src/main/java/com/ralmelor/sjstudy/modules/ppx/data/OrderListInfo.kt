package com.ralmelor.sjstudy.modules.ppx.data

/**
 * Amount stays a String; items reuse the OrderDetailInfo.ItemInfo shape.
 */
data class OrderListInfo(
    //订单号
    val orderSn:String,
    //订单总价
    val amount:String,
    //订单状态
    val state:Int,
    //下单时间
    val createdAt:String,
    //产品信息
    val itemInfo:List<OrderDetailInfo.ItemInfo>
)
