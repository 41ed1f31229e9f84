/*
 * Holds an item with id, name and an image flag: flag 1 selects ppx_turntable and any other value
 * selects ppx_fundturntable. The item can also turn a bitmap drawable by a given angle.
 */
package com.ralmelor.sjstudy.modules.ppx.data

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.ralmelor.sjstudy.R
import com.ralmelor.sjstudy.modules.ppx.util.ImageUtil

class LotteryItem(val id: String, val name: String, val image: Int) {
    @DrawableRes
    val rotateRes = if (image == 1)
        R.drawable.ppx_turntable
    else
        R.drawable.ppx_fundturntable

    var rotateAngel = 0

    fun rotateBitmap(drawable: Drawable, rotateAngel: Int): Bitmap {
        // The cast fails for any drawable that is not a BitmapDrawable.
        val drawableBitmap = (drawable as BitmapDrawable).bitmap
        // Angles 0 and 360 return the source bitmap as is and skip ImageUtil.
        return if (rotateAngel == 0 || rotateAngel == 360) {
            drawableBitmap
        } else {
            // A null result from ImageUtil.rotate becomes a NullPointerException.
            ImageUtil.rotate(drawableBitmap, rotateAngel) ?: throw NullPointerException()
        }
    }
}
