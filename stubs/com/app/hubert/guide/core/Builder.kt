// Stand-in for the NewbieGuide library (not served): collects a guide's label, anchor, pages and listener.
package com.app.hubert.guide.core

import android.app.Activity
import android.view.View
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

class Builder(internal val activity: Activity) {
    internal lateinit var label: String
    internal var alwaysShow = false
    internal var anchor: View = activity.window.decorView
    internal val pages = ArrayList<GuidePage>()
    internal var onGuideChangedListener: OnGuideChangedListener? = null

    fun setLabel(label: String) = apply { this.label = label }

    fun alwaysShow(alwaysShow: Boolean) = apply { this.alwaysShow = alwaysShow }

    fun anchor(anchor: View) = apply { this.anchor = anchor }

    fun addGuidePage(page: GuidePage) = apply { pages.add(page) }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener) = apply { onGuideChangedListener = listener }

    fun build() = Controller(this)
}
