/*
 * A countdown timer that uploads the fragment's trace on each tick after the first, and does
 * nothing on finish.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.os.CountDownTimer

class UploadCountDownTimer(
    private val fragment: MapLookFragment,
    private val countDownInterval: Float,
    millisInFuture: Long,
    tickInterval: Long
) :
    CountDownTimer(millisInFuture, tickInterval) {

    // 首次触发跳过，之后每次上传轨迹
    override fun onTick(millisUntilFinished: Long) {
        // The flag lives on the fragment, so whoever sets it again makes the next tick skip its
        // upload.
        if (fragment.isFirstStartUpload) {
            fragment.isFirstStartUpload = false
        } else {
            fragment.uploadTrace()
        }
    }

    override fun onFinish() {}
}
