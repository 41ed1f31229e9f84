/*
 * Reward screen that plays a Lottie animation together with an encouragement sound and closes
 * itself with a fade once the animation ends.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityGoodFingerBinding
import com.ralmelor.sjstudy.modules.ppx.util.SoundUtil

import ezy.ui.systemui.SystemUI

import me.dradalin.framework.ui.databinding.BindingActivity

class GoodFingerActivity :
    BindingActivity<ActivityGoodFingerBinding>(R.layout.activity_good_finger) {

    override fun onSetupUI() {
        // Dark status bar icons on a transparent bar let the layout show beneath it.
        SystemUI.statusBar(this)
            .dark(true)
            .color(Color.TRANSPARENT)

        playFingerLottieAnim()
    }

    private fun playFingerLottieAnim() {
        // The listener is added before playAnimation so the end event cannot be missed.
        binding.lottieGoodFinger.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                finish()
                // Called right after finish so the fade replaces the default exit transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        })
        binding.lottieGoodFinger.playAnimation()
        SoundUtil.playSound(this, SoundUtil.SOUND_TYPE_ENCOURAGE)
    }
}
