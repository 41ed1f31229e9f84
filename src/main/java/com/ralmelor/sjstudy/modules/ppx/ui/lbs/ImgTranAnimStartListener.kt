/*
 * Makes the given image view visible as soon as the animator it is attached to starts. The other
 * animator callbacks do nothing.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class ImgTranAnimStartListener(private val imageView: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        imageView.visibility = View.VISIBLE
    }
}
