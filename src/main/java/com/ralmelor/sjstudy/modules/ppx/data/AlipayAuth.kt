/*
 * Wraps a single non-null authInfo string for Alipay authorisation.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class AlipayAuth(
    val authInfo: String
)
