package me.dradalin.framework.webview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.bumptech.glide.Glide
import ezy.handy.extension.toast
import ezy.sdk3rd.social.ShareSDK
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.share.media.MoImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.dradalin.framework.util.ImageTool

/**
 * 网页调用的分享图片: 加载 image (网络地址或 data:image 的 base64) 后分享到 type 指定的平台
 * (wxsession / wxtimeline)。
 */
suspend fun shareImageTask(jsi: BasicJSInterface, image: String, type: String) {
    val activity = jsi.activity
    val bs = withContext(Dispatchers.IO) {
        try {
            val bitmap = Glide.with(activity).asBitmap().load(image).submit().get()
            ImageTool.compressCircularly(bitmap, 300 * 1024, Bitmap.CompressFormat.JPEG)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    if (bs == null) {
        activity.toast("图片加载失败")
        return
    }
    shareImage(activity, bs, type)
}

/**
 * 网页调用的分享海报: 海报图 poster 下方加一条白底, 左边写 title 和 desc, 右边是 qrcode 内容
 * 生成的二维码, 合成后分享到 type 指定的平台。
 */
suspend fun sharePosterTask(jsi: BasicJSInterface, poster: String, title: String, desc: String, qrcode: String, type: String) {
    val activity = jsi.activity
    val bs = withContext(Dispatchers.IO) {
        try {
            val image = Glide.with(activity).asBitmap().load(poster).submit().get()
            val bitmap = drawPoster(image, title, desc, qrcode)
            ImageTool.compressCircularly(bitmap, 300 * 1024, Bitmap.CompressFormat.JPEG)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    if (bs == null) {
        activity.toast("海报生成失败")
        return
    }
    shareImage(activity, bs, type)
}

/**
 * 海报 = 原图 + 底部白条 (二维码边长为原图宽度的 1/4, 四周留 1/4 边长的空白)。
 */
private fun drawPoster(image: Bitmap, title: String, desc: String, qrcode: String): Bitmap {
    val width = image.width
    val qrSize = width / 4
    val pad = qrSize / 4
    val bandHeight = qrSize + pad * 2
    val poster = Bitmap.createBitmap(width, image.height + bandHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(poster)
    canvas.drawColor(Color.WHITE)
    canvas.drawBitmap(image, 0f, 0f, null)

    val qr = QRCodeEncoder.syncEncodeQRCode(qrcode, qrSize, Color.BLACK)
    qr?.let { canvas.drawBitmap(it, (width - pad - qrSize).toFloat(), (image.height + pad).toFloat(), null) }

    val textWidth = (width - qrSize - pad * 3).toFloat()
    val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = qrSize / 5f
        typeface = Typeface.DEFAULT_BOLD
    }
    val descPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = qrSize / 7f
    }
    val top = image.height + pad
    canvas.drawText(TextUtils.ellipsize(title, titlePaint, textWidth, TextUtils.TruncateAt.END).toString(),
        pad.toFloat(), top + titlePaint.textSize, titlePaint)
    canvas.drawText(TextUtils.ellipsize(desc, descPaint, textWidth, TextUtils.TruncateAt.END).toString(),
        pad.toFloat(), top + titlePaint.textSize * 2 + descPaint.textSize, descPaint)
    return poster
}

private fun shareImage(activity: Activity, bs: ByteArray, platform: String) {
    ShareSDK.make(activity, MoImage(bs)).share(platform, object : OnCallback<String> {
        override fun onSucceed(act: Activity?, result: String?) {
            activity.toast("分享成功")
        }

        override fun onFailed(activity: Activity, code: Int, message: String?) {
            activity.toast("分享失败")
        }

        override fun onCompleted(activity: Activity?) {}

        override fun onStarted(activity: Activity?) {}
    })
}
