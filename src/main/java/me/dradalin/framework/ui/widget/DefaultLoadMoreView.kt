/*
 * A load-more footer row that stacks a grey 12sp caption above an indeterminate progress bar,
 * which starts hidden. Both children are public so that callers can set the caption and show the
 * progress bar themselves.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

class DefaultLoadMoreView(context: Context) : LinearLayoutCompat(context) {
    val vText = TextView(context)
    val vLoading = ProgressBar(context)

    init {
        // The height is 60dp in pixels; for example, density 2.0 gives 120px. The FrameLayout
        // params expect a FrameLayout parent.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.density.times(60).toInt(), Gravity.CENTER)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        vText.gravity = Gravity.CENTER
        vText.textSize = 12f
        vText.setTextColor(Color.parseColor("#999999"))

        vLoading.isIndeterminate = true
        // GONE keeps the progress bar from taking space until a caller shows it.
        vLoading.visibility = GONE

        addView(vText, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(vLoading, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
