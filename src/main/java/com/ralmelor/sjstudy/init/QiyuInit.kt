/*
 * Initialises the Qiyu customer-service SDK with a launcher-icon notification, a bot listener that
 * opens clicked links in an external viewer, and a Glide-backed image loader. The SDK asks the
 * loader either for a bitmap at once or for one delivered later to a listener, and both paths load
 * through the application context.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.OnBotEventListener
import com.qiyukf.unicorn.api.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.qiyukf.unicorn.api.YSFOptions
import com.ralmelor.sjstudy.R
import ezy.arch.initiator.Initializer

class QiyuInit : Initializer {
    override fun init(app: Application) {
        val options: YSFOptions = YSFOptions()
        val config = StatusBarNotificationConfig()
        config.notificationSmallIconId = R.mipmap.ic_launcher
        options.statusBarNotificationConfig = config
        // Returns true to mark the click as handled after an ACTION_VIEW intent for the URL has
        // been started.
        options.onBotEventListener = object : OnBotEventListener() {
            override fun onUrlClick(context: Context?, url: String?): Boolean {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                context!!.startActivity(intent)
                return true
            }
        }
        Unicorn.init(
            app, "YOUR_QIYU_APP_KEY", options, object : UnicornImageLoader {
                override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
                    // submit().get() blocks the calling thread until Glide returns the bitmap;
                    // width and height are not applied here.
                    return Glide.with(app).asBitmap().load(uri).submit().get()
                }

                override fun loadImage(
                    uri: String?,
                    width: Int,
                    height: Int,
                    listener: ImageLoaderListener?
                ) {
                    Glide.with(app).asBitmap().load(uri)
                        .into(object : CustomTarget<Bitmap>(width, height) {
                            // No reference to the bitmap is kept, so nothing needs releasing when
                            // the load is cleared.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                listener?.onLoadFailed(Exception("qiyu image load failed"))
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                listener?.onLoadComplete(resource)
                            }

                        })
                }
            }
        )
    }
}
