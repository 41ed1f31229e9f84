/*
 * Address record where every field may be null; addressId defaults to 0 when omitted.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class UserAddressInfo(
    val addressId: Int? = 0,
    val name: String?,
    val phone: String?,
    val areaId: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val detail: String?
)
