package com.ralmelor.sjstudy.modules.ppx.data

/**
 * @className BindPhoneStateInfo
 */
data class BindPhoneStateInfo(
    val bindState: Boolean
)
