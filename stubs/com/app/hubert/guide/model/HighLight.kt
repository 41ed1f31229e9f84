// Stand-in for the NewbieGuide library (not served): a highlighted view with its corner radius, padding and options (drawn as a round rectangle, the one shape the app uses).
package com.app.hubert.guide.model

import android.view.View

class HighLight internal constructor(
    internal val view: View,
    internal val round: Int,
    internal val padding: Int,
    internal val options: HighlightOptions
) {
    enum class Shape { ROUND_RECTANGLE }
}
