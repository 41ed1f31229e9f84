// Stand-in for the NewbieGuide library (not served): one page of a guide: layout, background colour, highlights.
package com.app.hubert.guide.model

import android.graphics.Color
import android.view.View
import com.app.hubert.guide.listener.OnLayoutInflatedListener

class GuidePage private constructor() {
    internal var everywhereCancelable = true
    internal var backgroundColor = DEFAULT_BACKGROUND
    internal var layoutRes = 0
    internal var onLayoutInflatedListener: OnLayoutInflatedListener? = null
    internal val highLights = ArrayList<HighLight>()

    fun setEverywhereCancelable(cancelable: Boolean) = apply { everywhereCancelable = cancelable }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setLayoutRes(layoutRes: Int) = apply { this.layoutRes = layoutRes }

    fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener) = apply { onLayoutInflatedListener = listener }

    /**
     * The shape argument is ignored here, and every highlight is drawn as a round rectangle,
     * whereas NewbieGuide draws the shape it is given.
     */
    fun addHighLightWithOptions(view: View, shape: HighLight.Shape, round: Int, padding: Int, options: HighlightOptions) =
        apply { highLights.add(HighLight(view, round, padding, options)) }

    companion object {
        // the library's default dim: black at alpha 0xb2
        private val DEFAULT_BACKGROUND = Color.parseColor("#b2000000")

        @JvmStatic
        fun newInstance() = GuidePage()
    }
}
