// Stand-in for the ezy ui library's view extensions (not served): the ones the app calls.
package ezy.ui.extension

import android.view.View
import android.widget.TextView

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

fun TextView.stringValue(): String = text?.toString()?.trim() ?: ""

val TextView.stringValue: String get() = stringValue()
