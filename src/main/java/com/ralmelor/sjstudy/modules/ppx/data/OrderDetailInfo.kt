package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 订单详情
 */
data class OrderDetailInfo(
    val orderSn: String,//订单号
    val amount: String,//订单金额
    val state: Int,//订单状态
    val createdAt: String,//下单时间
    val itemInfo: List<ItemInfo>,//物品信息
    val addressInfo: AddressInfo,//收货信息
    val deliverInfo: DeliverInfo//物流信息
) {

    /**
     * 物品信息
     */
    data class ItemInfo(
        val itemId: Int,//物品id
        val title: String,//物品名称
        val mainImg: String,//物品图片
        val price: String//物品价格
    )

    /**
     * 收货信息
     */
    data class AddressInfo(
        val consignee: String,//收货人
        val phone: String,//手机号码
        val detail: String//收货详细地址
    )

    /**
     * 物流信息
     */
    data class DeliverInfo(
        val number: String,//物流单号
        val name: String,//物流名称
        val state: Int//状态
    )

}
