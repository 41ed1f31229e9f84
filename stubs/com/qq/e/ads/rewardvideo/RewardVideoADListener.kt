// Stand-in for the GDT (Tencent) ad SDK (not served): reward video callbacks.
package com.qq.e.ads.rewardvideo

import com.qq.e.comm.util.AdError

interface RewardVideoADListener {
    fun onADLoad()
    fun onVideoCached()
    fun onADShow()
    fun onADExpose()
    fun onReward(map: MutableMap<String, Any>?)
    fun onADClick()
    fun onVideoComplete()
    fun onADClose()
    fun onError(adError: AdError?)
}
