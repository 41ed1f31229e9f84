// Stand-in for the Matisse (Kotlin) library, which no registry serves: the one helper the app calls.
package com.matisse.utils

import android.content.Context

object UIUtils {
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
