// Stand-in for the ezy ui library (not served): a numeric field for a 6-digit SMS code that reports when all digits are typed.
package ezy.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import ezy.handy.utility.SoftInput

class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {

    interface OnTextFinishListener {
        fun onTextFinish(text: CharSequence, length: Int)
    }

    private var listener: OnTextFinishListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(DIGITS))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length == DIGITS) listener?.onTextFinish(s.toString(), s.length)
            }
        })
    }

    fun setOnTextFinishListener(listener: OnTextFinishListener?) {
        this.listener = listener
    }

    fun hideSoftInput() = SoftInput.hide(this)

    companion object {
        const val DIGITS = 6
    }
}
