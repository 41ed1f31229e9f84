/*
 * Shares a bitmap as an image through ShareSDK on the given platform. The bitmap is first
 * compressed to JPEG off the calling thread, and the outcome is then shown to the user with a
 * success or failure toast.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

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

suspend fun shareInviteCode(bitmap: Bitmap?, activity: AppCompatActivity, platform: String) {
    // Compression runs on Dispatchers.Default, so the caller is not blocked. A null bitmap throws
    // here, before any share starts.
    val jpeg = withContext(Dispatchers.Default) {
        ImageTool.compressCircularly(bitmap!!, 300 * 1024, Bitmap.CompressFormat.JPEG)
    }
    ShareSDK.make(activity, MoImage(jpeg)).share(platform, object : OnCallback<String> {
        override fun onSucceed(act: Activity?, result: String?) {
            activity.toast("分享成功")
        }

        // Here activity is the callback's own parameter, which shadows the outer one. The failure
        // toast therefore goes to the activity the SDK passes back, while the success toast uses
        // the outer activity.
        override fun onFailed(activity: Activity, code: Int, message: String?) {
            activity.toast("分享失败")
        }

        override fun onCompleted(activity: Activity?) {}

        override fun onStarted(activity: Activity?) {}
    })
}
