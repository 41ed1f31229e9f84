/*
 * Wraps a single Int code in an immutable data class.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class SmsCode(val code: Int)
