/*
 * Holds shop summary data: a nullable Int, a rule URL, three nullable income strings and an
 * optional menu list.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class ShopIndex(
        val isVIP: Int?,
        val ruleUrl: String,
        val todayIncome: String?,
        val monthIncome: String?,
        val totalIncome: String?,
        val menu: List<MenuInfo>?) {

    /**
     * Every menu entry field is a non-null String.
     */
    data class MenuInfo(
            val url: String,
            val icon: String,
            val name: String,
            val value: String)
}
