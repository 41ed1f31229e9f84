/*
 * Holds the texts shown for one cash withdrawal result, with every field a changeable string.
 */
package com.ralmelor.sjstudy.modules.ppx.data

/**
 * Amount and fee are kept as text, so any arithmetic needs parsing first.
 */
data class CashMoneyResult(
        /**
         * 结果文案
         */
        var resultText: String,
        /**
         * 状态文案
         */
        var statusText: String,
        /**
         * 提现金额
         */
        var amount: String,
        /**
         * 提现费用
         */
        var fee: String,
        /**
         * 提现渠道
         */
        var channel: String
)
