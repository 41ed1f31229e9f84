// Stand-in for the Tencent MTA statistics SDK (not served): settings are ignored.
package com.tencent.stat

import android.content.Context

object StatConfig {
    fun setAppKey(context: Context, appKey: String) {}
    fun setDebugEnable(enable: Boolean) {}
    fun setInstallChannel(context: Context, channel: String) {}
    fun setAutoExceptionCaught(enable: Boolean) {}
    fun setCustomUserId(context: Context, userId: String?) {}
}
