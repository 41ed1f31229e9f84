/*
 * Carries one account page's data: a balance kept as text, user info, Alipay binding state and
 * menu entries.
 */
package com.ralmelor.sjstudy.modules.ppx.data

import me.dradalin.framework.data.UserInfo

data class MineIndex(
    val totalBalance: String,
    val userInfo: UserInfo,
    val aliPayAuth: AliPayAuth,
    val menu: List<Menu>
) {

    /**
     * Every field has a default: nullable ones get an empty string or 0, and section gets 0.
     */
    data class Menu(
        val icon: String? = "",
        val title: String? = "",
        val routeUrl: String? = "",
        val rightTxt: String? = "",
        val txtHighlight: Int? = 0,
        val txtRedDot: Int? = 0,
        val section: Int = 0
    )

    data class AliPayAuth(
        val isCertified: Int,
        val bindType: Int
    )
}
