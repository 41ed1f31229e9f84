// Stand-in for the Qiyu customer-service SDK (not served): init does nothing.
package com.qiyukf.unicorn.api

import android.content.Context

object Unicorn {
    fun init(context: Context, appKey: String, options: YSFOptions, imageLoader: UnicornImageLoader) {}
}
