// Stand-in for the PickerView library (not served): told the index of each wheel whenever a wheel turns.
package com.bigkoo.pickerview.listener

fun interface OnOptionsSelectChangeListener {
    fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int)
}
