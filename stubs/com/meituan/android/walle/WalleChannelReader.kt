// Stand-in for the Walle channel reader (not served): the APK carries no channel block, so the default comes back.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    fun getChannel(context: Context, defaultChannel: String): String = defaultChannel
}
