// Stand-in for the Pangle (CSJ) ad SDK (not served): a loaded reward video; none is ever loaded here.
package com.bytedance.sdk.openadsdk

import android.app.Activity

interface TTRewardVideoAd {
    fun setShowDownLoadBar(show: Boolean)
    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener)
    fun setDownloadListener(listener: TTAppDownloadListener)
    fun showRewardVideoAd(activity: Activity)

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String)
        fun onSkippedVideo()
    }
}
