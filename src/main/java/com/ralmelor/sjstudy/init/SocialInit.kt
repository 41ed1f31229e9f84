/*
 * Registers the WeChat app id and enables payments in the social SDK's platform config.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import ezy.arch.initiator.Initializer
import ezy.sdk3rd.social.PlatformConfig

class SocialInit : Initializer {
    override fun init(app: Application) {
        PlatformConfig.useWeixin("YOUR_WECHAT_APP_ID")
        PlatformConfig.usePayments()
    }
}
