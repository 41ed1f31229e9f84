/*
 * On each animation frame, reads the animator's current Int value, stores it in the shared margin
 * holder and applies it as the image view's left margin inside a FrameLayout.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.jvm.internal.Ref

internal class ImgTranAnimUpdateListener(private val margin: Ref.IntRef, private val layPar: FrameLayout.LayoutParams, private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws unless the animator produces Int values, as one built with ofInt does.
        margin.element = animator.animatedValue as Int
        layPar.leftMargin = margin.element
        // Assigning the params back is what requests a new layout, so the margin change shows on
        // screen.
        imageView.layoutParams = layPar
    }
}
