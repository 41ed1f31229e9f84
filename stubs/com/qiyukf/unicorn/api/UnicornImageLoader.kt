// Stand-in for the Qiyu customer-service SDK (not served): the image loader the app hands to the SDK.
package com.qiyukf.unicorn.api

import android.graphics.Bitmap

interface UnicornImageLoader {
    fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap?

    fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?)
}
