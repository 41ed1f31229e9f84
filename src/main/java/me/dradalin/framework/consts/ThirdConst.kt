/*
 * Holds fixed third-party SDK identifiers, grouped by provider.
 */
package me.dradalin.framework.consts

/**
 * 第三方常量
 */
object ThirdConst {

    // 头条
    const val ttAppId = "YOUR_TT_APP_ID"
    /**
     * Banner and splash slot ids.
     */
    const val ttBannerId = "YOUR_TT_BANNER_ID"
    const val ttSplashId = "YOUR_TT_SPLASH_ID"

    // 腾讯云
    const val tencentAppId = "YOUR_TENCENT_APP_ID"
}
