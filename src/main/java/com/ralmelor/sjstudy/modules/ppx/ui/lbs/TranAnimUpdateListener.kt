/*
 * On each animation frame, reads the animator's Int value, stores it in the shared margin holder
 * and applies it as the left margin of a view inside a LinearLayout.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

internal class TranAnimUpdateListener(private val margin: Ref.IntRef, private val layPar: LinearLayout.LayoutParams, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        margin.element = animator.animatedValue as Int
        layPar.leftMargin = margin.element
        // Reassigning the params requests a new layout, so the view moves to the new margin.
        view.layoutParams = layPar
    }
}
