// Stand-in for the NewbieGuide library (not served): what a tap on a highlight does.
package com.app.hubert.guide.model

import android.view.View

class HighlightOptions private constructor(internal val onClickListener: View.OnClickListener?) {
    class Builder {
        private var onClickListener: View.OnClickListener? = null

        fun setOnClickListener(listener: View.OnClickListener) = apply { onClickListener = listener }

        fun build() = HighlightOptions(onClickListener)
    }
}
