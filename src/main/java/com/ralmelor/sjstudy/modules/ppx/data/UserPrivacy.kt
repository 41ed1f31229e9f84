/*
 * Privacy settings; the three display flags are Ints, not Booleans.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class UserPrivacy(
    val isDisplayInviter: Int,
    val isDisplayFriend: Int,
    val isDisplayLocation: Int,
    val wx: String,
    val qq: String
)
