// Stand-in for the GDT (Tencent) ad SDK (not served): no ad can load, so loadAD reports onError.
package com.qq.e.ads.rewardvideo

import android.app.Activity
import android.content.Context
import com.qq.e.comm.util.AdError

class RewardVideoAD(context: Context, posId: String, private val listener: RewardVideoADListener, volumeOn: Boolean) {
    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions) {}

    fun loadAD() {
        listener.onError(AdError(NO_AD, "no ad: the ad SDK is not available"))
    }

    fun showAD(activity: Activity) {}

    private companion object {
        // the SDK's "no ad to show" code
        const val NO_AD = 5004
    }
}
