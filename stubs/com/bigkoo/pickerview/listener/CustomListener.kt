// Stand-in for the PickerView library (not served): given the picker's custom top layout to wire its buttons.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface CustomListener {
    fun customLayout(v: View)
}
