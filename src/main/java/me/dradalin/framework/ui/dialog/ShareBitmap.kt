/*
 * Compresses the bitmap off the main thread, then shares it through ShareSDK. Success shows a
 * toast and closes the dialog; failure only shows a toast.
 */
package me.dradalin.framework.ui.dialog

import android.app.Activity
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import ezy.handy.extension.toast
import ezy.sdk3rd.social.ShareSDK
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.share.media.MoImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.dradalin.framework.util.ImageTool

/**
 * 把分享弹窗的截图压缩 (不超过 300KB 的 JPEG) 后分享到 platform (wxsession / wxtimeline),
 * 分享成功后关闭弹窗。
 */
suspend fun shareBitmap(dialog: ShareWeixinDialog, bitmap: Bitmap, activity: AppCompatActivity, platform: String) {
    // Compression runs on Dispatchers.Default, and share resumes on the caller's dispatcher.
    val jpeg = withContext(Dispatchers.Default) {
        ImageTool.compressCircularly(bitmap, 300 * 1024, Bitmap.CompressFormat.JPEG)
    }
    ShareSDK.make(activity, MoImage(jpeg)).share(platform, object : OnCallback<String> {
        override fun onSucceed(act: Activity?, result: String?) {
            activity.toast("分享成功")
            dialog.dismiss()
        }

        // Here activity is the callback parameter, which shadows the outer one; the dialog stays
        // open so the user can retry.
        override fun onFailed(activity: Activity, code: Int, message: String?) {
            activity.toast("分享失败")
        }

        override fun onCompleted(activity: Activity?) {}

        override fun onStarted(activity: Activity?) {}
    })
}
