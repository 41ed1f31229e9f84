// Stand-in for MPAndroidChart (not served): labels an axis value by its index in the given labels.
package com.github.mikephil.charting.formatter

class IndexAxisValueFormatter(private val values: Collection<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = values.elementAtOrNull(Math.round(value)) ?: ""
}
