/*
 * Wraps a single non-null credential string in an immutable data class.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class VerifyPhoneInfo(
    val credential: String
)
