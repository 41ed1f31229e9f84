/*
 * Decides whether a bottom navigation bar shows. It prefers the live window insets of the Activity
 * behind a context and falls back to the framework's config flag when there are none.
 */
package me.dradalin.framework.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 底部导航栏
 */
object NavBarUtil {

    /**
     * 底部导航栏是否显示: 取 context 所在 Activity 窗口的导航栏 insets; 窗口还没有 insets 时
     * 退回系统配置 config_showNavigationBar。
     */
    fun isShowNavBar(context: Context): Boolean {
        var ctx = context
        // Walks ContextWrapper base contexts until an Activity appears; a context with none, such
        // as the application, takes the config path.
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val insets = (ctx as? Activity)?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
        if (insets != null) {
            return insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
        }
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && context.resources.getBoolean(id)
    }
}
