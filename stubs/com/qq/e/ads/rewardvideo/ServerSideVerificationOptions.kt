// Stand-in for the GDT (Tencent) ad SDK (not served): reward verification options; nothing sends them.
package com.qq.e.ads.rewardvideo

class ServerSideVerificationOptions private constructor() {
    class Builder {
        fun setUserId(userId: String) = this
        fun setCustomData(customData: String) = this
        fun build() = ServerSideVerificationOptions()
    }
}
