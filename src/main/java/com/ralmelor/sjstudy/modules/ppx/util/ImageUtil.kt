/*
 * Rotates a bitmap into a new bitmap, mapping out-of-memory to null.
 */
package com.ralmelor.sjstudy.modules.ppx.util

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * 图片工具
 */
object ImageUtil {

    /**
     * 绕中心旋转 degrees 度 (顺时针), 得到新的 Bitmap; 内存不足时返回 null。
     */
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap? {
        // createBitmap sizes the result to the rotated bounds, so a 90-degree turn of 200x100
        // gives 100x200.
        val matrix = Matrix().apply { postRotate(degrees.toFloat(), bitmap.width / 2f, bitmap.height / 2f) }
        return try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
