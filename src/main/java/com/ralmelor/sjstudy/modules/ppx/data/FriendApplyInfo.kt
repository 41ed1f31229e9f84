/*
 * Holds one friend application; only nickname, desc and timeDesc can be reassigned after
 * construction.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class FriendApplyInfo(
    val id: Int,
    val userId: Int,
    val avatar: String,
    var nickname: String,
    var desc: String,
    var timeDesc: String
)
