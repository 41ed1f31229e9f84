// Stand-in for the ezy ui library (not served): the app only places this view in layouts and calls none of its members.
package ezy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
