/*
 * Describes one payment option whose isSelected flag can change in place.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class PayMethodInfo(val id:Int, val name:String, var isSelected:Boolean,val icon:String)
