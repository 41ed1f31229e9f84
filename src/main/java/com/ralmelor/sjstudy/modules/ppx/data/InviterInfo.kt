package com.ralmelor.sjstudy.modules.ppx.data

/**
 * wx and qq start empty but are mutable and nullable, so readers must handle null.
 */
data class InviterInfo(
    val avatar: String,     //头像
    val nickname: String,  //昵称
    var wx: String? = "",      //微信号
    var qq: String? = ""      //qq号
)
