/*
 * Holds an ad's platform code, Long position id and record id.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class PpxAdInfo(
    val adPlatform:Int,
    val positionId:Long,
    val id:Int
)
