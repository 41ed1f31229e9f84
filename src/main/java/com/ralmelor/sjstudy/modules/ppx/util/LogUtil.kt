/*
 * Sends messages to Logcat at debug level, static for Java callers.
 */
package com.ralmelor.sjstudy.modules.ppx.util

import android.util.Log

/**
 * 调试日志
 */
object LogUtil {

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
