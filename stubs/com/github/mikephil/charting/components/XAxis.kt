// Stand-in for MPAndroidChart (not served): the x axis, whose formatter gives each point's label.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

class XAxis {
    var valueFormatter: ValueFormatter? = null
}
