// Stand-in for the ezy sdk3rd social library (not served): records the platforms the app configures. WeChat and payment services are not rebuilt (see PaymentSDK, ShareSDK, AuthorizeSDK).
package ezy.sdk3rd.social

object PlatformConfig {
    var weixinAppId: String? = null
        private set
    var paymentsEnabled = false
        private set

    @JvmStatic
    fun useWeixin(appId: String) {
        weixinAppId = appId
    }

    @JvmStatic
    fun usePayments() {
        paymentsEnabled = true
    }
}
