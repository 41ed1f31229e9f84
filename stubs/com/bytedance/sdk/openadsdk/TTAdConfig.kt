// Stand-in for the Pangle (CSJ) ad SDK (not served): SDK settings, which nothing reads here.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor() {
    class Builder {
        fun appId(appId: String) = this
        fun useTextureView(useTextureView: Boolean) = this
        fun appName(appName: String) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun allowShowPageWhenScreenLock(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig()
    }
}
