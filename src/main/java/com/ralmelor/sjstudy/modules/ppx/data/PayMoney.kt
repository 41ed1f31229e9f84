/*
 * Pairs an id and order id with a nullable, reassignable credential.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class PayMoney(val id:Int, var credential: String?, var orderId:String)
