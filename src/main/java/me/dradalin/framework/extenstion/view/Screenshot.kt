/*
 * Draws the view at its current size; it must already be laid out with a non-zero size.
 */
package me.dradalin.framework.extenstion.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.screenshot(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
