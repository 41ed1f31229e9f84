// Stand-in for MPAndroidChart (not served): a chart's points, one set per line, each with a label and
// the formatter of its values.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter

open class Entry(val x: Float, val y: Float)

class LineDataSet(val values: List<Entry>, val label: String) {
    var valueFormatter: ValueFormatter? = null
}

class LineData(vararg sets: LineDataSet) {
    val dataSets: List<LineDataSet> = sets.toList()
}
