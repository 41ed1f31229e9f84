/*
 * Carries an order's paid flag, which is nullable and defaults to false.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class OrderPayState(val isPaid:Boolean? = false)
