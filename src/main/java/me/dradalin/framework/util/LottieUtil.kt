/*
 * Plays a Lottie view once as a transient effect: the view is shown, played, and hidden again when
 * the animation ends.
 */
package me.dradalin.framework.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

object LottieUtil {

    @JvmStatic
    fun playLottieAnim(lottieAnimationView: LottieAnimationView){
        lottieAnimationView.visibility = View.VISIBLE
        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                lottieAnimationView.visibility = View.GONE
                // The listener removes itself, so repeated calls do not stack hide listeners on
                // the view.
                lottieAnimationView.removeAnimatorListener(this)
            }
        })
        lottieAnimationView.playAnimation()
    }
}
