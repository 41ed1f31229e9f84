// Stand-in for BGAQRCode (not served): draws a QR code with ZXing, like the library (UTF-8, error level H, no margin).
package cn.bingoogolapple.qrcode.zxing

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeEncoder {
    private val HINTS = mapOf(
        EncodeHintType.CHARACTER_SET to "utf-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
        EncodeHintType.MARGIN to 0
    )

    /** A size x size bitmap, foregroundColor on white; null if the content cannot be encoded. */
    fun syncEncodeQRCode(content: String, size: Int, foregroundColor: Int): Bitmap? = try {
        val matrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, HINTS)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) foregroundColor else Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    } catch (e: Exception) {
        null
    }
}
