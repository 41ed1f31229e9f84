/*
 * Dialog data whose nullable fields default to false and empty strings when omitted.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class MainDialogInfo(
    val isForced: Boolean? = false,
    val redirectUrl: String? = "",
    val pictUrl: String? = ""
)
