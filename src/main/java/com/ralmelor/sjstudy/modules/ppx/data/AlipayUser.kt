/*
 * Carries an integer statusCode and an errMsg that may be null.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class AlipayUser(
    val statusCode: Int,
    val errMsg: String?
)
