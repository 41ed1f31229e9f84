/*
 * Initialises UMeng analytics for phones with the build's channel, logging only in debuggable
 * builds, and signs each reported user in for profile statistics.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import ezy.arch.initiator.Initializer
import ezy.handy.extension.runOnUiThread
import me.dradalin.framework.Env
import me.dradalin.framework.UserData

class UMengInit : Initializer {
    override fun init(app: Application) {
        UMConfigure.setLogEnabled(Env.isDebuggable)
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", Env.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        // In manual mode, pages are counted only where code reports them explicitly.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

        app.runOnUiThread {
            UserData.observeForever {
                // 统计登录用户
                MobclickAgent.onProfileSignIn(it.userId)
            }
        }
    }
}
