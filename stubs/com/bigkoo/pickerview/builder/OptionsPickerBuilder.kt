// Stand-in for the PickerView library (not served): configures an options picker dialog.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(internal val context: Context, internal val selectListener: OnOptionsSelectListener) {
    internal var titleText = ""
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    internal var changeListener: OnOptionsSelectChangeListener? = null

    fun setTitleText(text: String) = apply { titleText = text }

    // Only places the wheels' labels, and this picker draws no labels.
    fun isCenterLabel(isCenterLabel: Boolean) = this

    /** Replaces the title bar with this layout; the wheels go below it. */
    fun setLayoutRes(res: Int, listener: CustomListener) = apply {
        layoutRes = res
        customListener = listener
    }

    fun setOptionsSelectChangeListener(listener: OnOptionsSelectChangeListener) = apply { changeListener = listener }

    fun <T> build() = OptionsPickerView<T>(this)
}
