// Stand-in for the Tencent MTA statistics SDK (not served): crash reporting settings are ignored.
package com.tencent.stat

import android.content.Context

class StatCrashReporter private constructor() {
    fun setEnableInstantReporting(enable: Boolean) {}
    fun setJavaCrashHandlerStatus(enable: Boolean) {}
    fun setJniNativeCrashStatus(enable: Boolean) {}

    companion object {
        private val instance = StatCrashReporter()

        @JvmStatic
        fun getStatCrashReporter(context: Context) = instance
    }
}
