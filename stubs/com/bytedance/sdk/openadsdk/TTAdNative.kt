// Stand-in for the Pangle (CSJ) ad SDK (not served): no ad can load, so every load reports onError.
package com.bytedance.sdk.openadsdk

class TTAdNative internal constructor() {
    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        listener.onError(NO_AD, NO_AD_MESSAGE)
    }

    fun loadNativeExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        listener.onError(NO_AD, NO_AD_MESSAGE)
    }

    fun loadBannerExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        listener.onError(NO_AD, NO_AD_MESSAGE)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd)
        fun onRewardVideoCached()
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)
    }

    private companion object {
        // the SDK's "no fill" code
        const val NO_AD = 20001
        const val NO_AD_MESSAGE = "no ad: the ad SDK is not available"
    }
}
