package com.ralmelor.sjstudy.modules.ppx.data

/**
 * prompt and adRedPacket default to null, so check each before showing its reward.
 */
data class MapIndex(
    val userId: Int,
    val totalBalance: Double, //总资产
    val isNewMsg: Boolean, //新消息
    val totalRedPacketCount: Int, //红包总数量
    val oneKey: OneKeyInfo,
    val prompt: CashReward? = null,//提现进度奖励
    val adRedPacket: AdRedPacket? = null,//广告红包
    val list: List<LbsMarkerInfo>,
) {


    /**
     * loadAd is an Int flag of 0 or 1, not a Boolean; compare it with 1.
     */
    data class OneKeyInfo(
        val loadAd: Int, // 是否需要观看广告, 0- 不看 1 - 看
        val eventId: Int, //  上传id
    )


    data class CashReward(
        val amount: String, // 提现金额
        val desc: String,// 描述
    )

    data class AdRedPacket(
        val loadAd: Int, //是否需要加载广告 0 - 不需要 , 1- 需要
        val count: Int,//红包数量
        val eventId: Int,  //观看广告的id  loadAd=1的时候 观看完广告看eventId去获取红包
    )

}
