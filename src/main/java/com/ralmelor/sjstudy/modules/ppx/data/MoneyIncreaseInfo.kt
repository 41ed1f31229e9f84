/*
 * Holds today's rise percentage, a prompt, a rise list by date and notice entries.
 */
package com.ralmelor.sjstudy.modules.ppx.data

/**
 * The list is a var MutableList, so it can be replaced or edited after creation.
 */
data class MoneyIncreaseInfo(

    //今日涨幅
    val todayPercent: Float,
    //提示
    val prompt: String,
    //涨幅列表
    var list: MutableList<IncreaseInfo>,
    //提示信息
    val notice: List<NoticeInfo>

) {
    data class IncreaseInfo(
        val date: Int,
        val percent: Float
    )

    data class NoticeInfo(
        val icon: String,
        val title: String,
        val desc: String,
        val prompt: String
    )
}
