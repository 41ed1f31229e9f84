// Stand-in for MPAndroidChart (not served; a renderer, not rebuilt): a line chart view that keeps the data
// and x-axis it is given and draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData

class LineChart(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val xAxis = XAxis()
    var data: LineData? = null
}
