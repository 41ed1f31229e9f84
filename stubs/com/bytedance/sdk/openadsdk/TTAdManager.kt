// Stand-in for the Pangle (CSJ) ad SDK (not served): asks for no permission and hands out ad loaders.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdManager internal constructor() {
    fun createAdNative(context: Context) = TTAdNative()

    fun requestPermissionIfNecessary(context: Context) {}
}
