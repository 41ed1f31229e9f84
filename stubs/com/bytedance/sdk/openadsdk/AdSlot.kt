// Stand-in for the Pangle (CSJ) ad SDK (not served): an ad request, which no server receives here.
package com.bytedance.sdk.openadsdk

class AdSlot private constructor() {
    class Builder {
        fun setCodeId(codeId: String) = this
        fun setSupportDeepLink(support: Boolean) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setUserID(userId: String) = this
        fun setOrientation(orientation: Int) = this
        fun setMediaExtra(extra: String) = this
        fun setAdCount(count: Int) = this
        fun build() = AdSlot()
    }
}
