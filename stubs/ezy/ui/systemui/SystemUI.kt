// Stand-in for the ezy ui library (not served): status bar colour and light/dark icons of an activity.
package ezy.ui.systemui

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager

object SystemUI {
    @JvmStatic
    fun statusBar(activity: Activity) = StatusBar(activity.window)

    class StatusBar(private val window: Window) {
        @Suppress("DEPRECATION")
        fun color(color: Int) = apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        /** true: dark icons for a light status bar. */
        @Suppress("DEPRECATION")
        fun dark(dark: Boolean) = apply {
            val decor = window.decorView
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decor.systemUiVisibility = if (dark) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
        }
    }
}
