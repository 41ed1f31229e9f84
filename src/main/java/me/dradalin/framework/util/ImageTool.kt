/*
 * Shrinks a bitmap's encoded size by re-encoding into one reused buffer at quality 100, 90, 80 and
 * so on down to 10. It returns the last bytes even if they are still above maxBytes.
 */
package me.dradalin.framework.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 图片工具
 */
object ImageTool {

    /**
     * 循环压缩: 质量从 100 起每次降 10, 直到不超过 maxBytes 或降到 10 为止 (PNG 不受质量影响,
     * 得到的就是无损结果)。
     */
    fun compressCircularly(bitmap: Bitmap, maxBytes: Int, format: Bitmap.CompressFormat): ByteArray {
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(format, quality, out)
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(format, quality, out)
        }
        return out.toByteArray()
    }
}
