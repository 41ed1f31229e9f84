/*
 * Wraps one amount, held as a Double, in a data class.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class MapAdRedBagInfo(
    val amount: Double
)
