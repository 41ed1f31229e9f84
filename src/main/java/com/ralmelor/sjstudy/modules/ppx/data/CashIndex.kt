/*
 * Models withdrawal data: balances as strings, rule and tip text lists, selectable amounts and
 * channels. Amounts nest as AmountList, then MoreOrLess, then AmountInfo items. isCertified is the
 * only mutable field.
 */
package com.ralmelor.sjstudy.modules.ppx.data

/**
 * @className CashIndex
 */
data class CashIndex(
    /**
     * 是否已授权
     */
    var isCertified: Int,
    /**
     * 可提现余额
     */
    val balance: String,
    /**
     * 总收益
     */
    val totalBalance: String,
    /**
     * 规则
     */
    val notice: List<String>,
    /**
     * 收益详情见解释
     */
    val balanceTip: List<String>,
    /**
     * 提现金额
     */
    val amountList: AmountList,
    /**
     * 提现渠道
     */
    val channel: List<Channel>
) {
    /**
     * A channel is identified only by id, and isSelected marks the default.
     */
    data class Channel(
        val id: Int,
        /**
         * 是否为默认提现到账渠道
         */
        val isSelected: Boolean
    )

    /**
     * less is nullable, so callers must handle the case where only the more group is present.
     */
    data class AmountList(
        /**
         * 可选择提现金额
         */
        val more: MoreOrLess,
        val less: MoreOrLess?
    )

    data class MoreOrLess(
        /**
         * 金额选项
         */
        val items: List<AmountInfo>
    )

    /**
     * amount is kept as a String, and limit is an Int flag rather than a Boolean.
     */
    data class AmountInfo(
        /**
         * 金额
         */
        val amount: String,
        /**
         * 是否可提现
         */
        val limit: Int
    )
}
