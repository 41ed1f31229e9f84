/*
 * Holds a user profile; Moshi reads the JSON key mobile into phone, and isVIP, isBindAAA and
 * noviceStep default to 0, false and 0.
 */
package me.dradalin.framework.data

import com.squareup.moshi.Json

data class UserInfo(
        val userId: String,
        val nickname: String,
        val avatar: String,
        val isCertified: Int, //是否实名认证 0:未认证  1:已认证
        @Json(name = "mobile") val phone: String?,
        val isVIP: Int? = 0,  // 是否VIP 0:普通用户  1:VIP用户
        val isBindAAA: Boolean? = false,
        val noviceStep:Int? = 0// 1-5
) {
}
