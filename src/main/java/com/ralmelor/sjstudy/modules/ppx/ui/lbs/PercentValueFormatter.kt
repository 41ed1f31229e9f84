/*
 * Turns a chart value given as a fraction into a percentage label with one decimal, and gives an
 * empty label for zero.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import com.github.mikephil.charting.formatter.ValueFormatter

class PercentValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        var label = ""
        // For example, 0.257 becomes "25.7%".
        if (value != 0f) {
            label = String.format("%.1f", value * 100) + "%"
        }
        return label
    }
}
