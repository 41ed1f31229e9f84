// Stand-in for the Qiyu customer-service SDK (not served): result callback of UnicornImageLoader.loadImage.
package com.qiyukf.unicorn.api

import android.graphics.Bitmap

interface ImageLoaderListener {
    fun onLoadComplete(bitmap: Bitmap)

    fun onLoadFailed(e: Throwable?)
}
