// Stand-in for the Qiyu customer-service SDK (not served): the bot's link-click callback.
package com.qiyukf.unicorn.api

import android.content.Context

abstract class OnBotEventListener {
    abstract fun onUrlClick(context: Context?, url: String?): Boolean
}
