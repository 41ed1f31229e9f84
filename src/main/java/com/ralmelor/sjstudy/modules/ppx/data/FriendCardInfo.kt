/*
 * Immutable friend card with contact handles and coordinates, plus Int flags controlling whether
 * wakeup and location are displayed.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class FriendCardInfo(
    val qq: String,
    val wx: String,
    val longitude: Double,
    val latitude: Double,
    val timeDesc: String,
    val isDisplayWakeup: Int,
    val isDisplayLocation: Int
)
