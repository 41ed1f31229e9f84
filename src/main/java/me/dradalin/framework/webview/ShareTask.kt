/*
 * Serves two share requests from a web page's bridge. One loads an image through Glide off the
 * main thread and hands the bitmap to the invite-code sharer; the other opens the share dialog
 * with the poster data.
 */
package me.dradalin.framework.webview

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ralmelor.sjstudy.modules.ppx.ui.user.shareInviteCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.dradalin.framework.data.ShareInfo
import me.dradalin.framework.ui.dialog.ShareWeixinDialog

/**
 * 网页调用的分享图片: 加载 image 后分享到 type 指定的平台 (wxsession / wxtimeline)
 */
suspend fun shareImageTask(jsi: BasicJSInterface, image: String, type: String) {
    val bitmap = withContext(Dispatchers.IO) {
        runCatching { Glide.with(jsi.activity).asBitmap().load(image).submit().get() }.getOrNull()
    } ?: return
    shareInviteCode(bitmap, jsi.activity as AppCompatActivity, type)
}

/**
 * 网页调用的分享海报: 海报与二维码在分享弹窗中展示, 由用户分享到好友或朋友圈
 */
fun sharePosterTask(jsi: BasicJSInterface, poster: String, title: String, desc: String, qrcode: String, type: String) {
    val activity = jsi.activity as AppCompatActivity
    ShareWeixinDialog(activity).show(activity, ShareInfo(poster, title, desc, qrcode)) {}
}
