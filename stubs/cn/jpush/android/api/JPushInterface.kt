// Stand-in for the JPush SDK (not served): push is not rebuilt, so these calls do nothing.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    fun setDebugMode(debug: Boolean) {}

    fun init(context: Context) {}

    fun setAlias(context: Context, sequence: Int, alias: String?) {}
}
