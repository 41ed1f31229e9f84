// Stand-in for the Pangle (CSJ) ad SDK (not served): init does nothing; the manager's ads never load.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private val adManager = TTAdManager()

    fun init(context: Context, config: TTAdConfig) {}

    fun getAdManager() = adManager
}
