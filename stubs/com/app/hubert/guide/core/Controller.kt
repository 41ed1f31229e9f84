// Stand-in for the NewbieGuide library (not served): shows a guide's pages one after another over the anchor, and removes them.
package com.app.hubert.guide.core

import android.content.Context
import android.view.ViewGroup
import com.app.hubert.guide.NewbieGuide

class Controller internal constructor(private val builder: Builder) {
    private var index = 0
    private var current: GuideLayout? = null

    private val prefs get() = builder.activity.getSharedPreferences(NewbieGuide.PREFS, Context.MODE_PRIVATE)

    /** Does nothing when the label was shown before, unless alwaysShow(true). */
    fun show() {
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return
        prefs.edit().putBoolean(builder.label, true).apply()
        index = 0
        showPage()
        builder.onGuideChangedListener?.onShowed(this)
    }

    fun remove() {
        val layout = current ?: return
        (layout.parent as ViewGroup).removeView(layout)
        current = null
        builder.onGuideChangedListener?.onRemoved(this)
    }

    // The last page's "next" ends the guide.
    internal fun showNextPage() {
        if (index == builder.pages.size - 1) {
            remove()
            return
        }
        current?.let { (it.parent as ViewGroup).removeView(it) }
        index++
        showPage()
    }

    private fun showPage() {
        val layout = GuideLayout(builder.activity, builder.pages[index], this)
        (builder.anchor as ViewGroup).addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        current = layout
        layout.inflatePage()
    }
}
