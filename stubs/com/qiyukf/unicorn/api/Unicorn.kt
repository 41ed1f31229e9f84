// Stand-in for the Qiyu customer-service SDK (not served): init does nothing, so the service is never
// available and opening it opens nothing.
package com.qiyukf.unicorn.api

import android.content.Context

object Unicorn {
    fun init(context: Context, appKey: String, options: YSFOptions, imageLoader: UnicornImageLoader) {}

    fun isServiceAvailable(): Boolean = false

    fun openServiceActivity(context: Context, title: String, source: ConsultSource) {}
}
