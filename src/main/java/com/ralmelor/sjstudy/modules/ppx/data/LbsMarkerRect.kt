/*
 * Immutable integer rectangle given by a corner position, width and height.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class LbsMarkerRect(val x: Int, val y: Int, val width: Int, val height: Int)
