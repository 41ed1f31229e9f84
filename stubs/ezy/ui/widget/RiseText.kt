// Stand-in for the ezy ui library (not served): a TextView whose number counts up (or down) to a target.
package ezy.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.math.BigDecimal
import java.util.Locale

class RiseText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    private var animator: ValueAnimator? = null

    /** Animates the shown number from its current value to [target], shown with 2 to 8 decimals. */
    fun riseTo(target: Double) {
        animator?.cancel()
        val from = text.toString().trim().toDoubleOrNull() ?: 0.0
        val format = "%.${BigDecimal.valueOf(target).stripTrailingZeros().scale().coerceIn(2, 8)}f"
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener {
                val value = if (it.animatedFraction >= 1f) target else from + (target - from) * it.animatedFraction
                text = String.format(Locale.US, format, value)
            }
            start()
        }
    }
}
