/*
 * Sets up third-party SDKs for the application. init only runs the ad SDK setup, so mtaInit has to
 * be called separately. Both setups return early unless the "isShowProtectDialog" preference is
 * true, which it is not when unset. Until that flag is stored, neither SDK is configured, and a
 * later call after the flag is set does the setup. isShowBanner is a mutable flag shared across
 * the app.
 */
package me.dradalin.framework.util

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.elvishew.xlog.XLog
import com.tencent.stat.StatConfig
import com.tencent.stat.StatCrashReporter
import com.tencent.stat.StatMultiAccount
import com.tencent.stat.StatService
import ezy.handy.extension.runOnUiThread
import me.dradalin.framework.Env
import me.dradalin.framework.UserData

object Global {

    fun init(app: Application) {
        csjInit(app)
    }

    var isShowBanner = false

    fun csjInit(app: Application) {
        val isShowDialog = Prefs.get("isShowProtectDialog", false)
        // The preference defaults to false, so a fresh install skips ad SDK setup here.
        if (!isShowDialog) return
        val builder = TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .useTextureView(true)
                .appName("你在哪")
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(Env.isDebuggable) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合,没有设置的网络下点击下载apk会有二次确认弹窗，弹窗中会披露应用信息
                .supportMultiProcess(false); //是否支持多进程，true支持
        TTAdSdk.init(app, builder.build())

    }


    fun mtaInit(app: Application) {

        val isShowDialog = Prefs.get("isShowProtectDialog", false)
        if (!isShowDialog) return

        StatConfig.setAppKey(app, "YOUR_MTA_APP_KEY")
        StatConfig.setDebugEnable(Env.isDebuggable)
        StatConfig.setInstallChannel(app, Env.channel)

        // 在集成Crash上报之前设置关闭MTA的自动异常捕获功能
        StatConfig.setAutoExceptionCaught(false)

        // Activity lifecycle callbacks are registered on the application so that MTA can track
        // page activity.
        StatService.registerActivityLifecycleCallbacks(app)
        StatCrashReporter.getStatCrashReporter(app).apply {
            // 控制实时上报效果（发布到生产环境后，建议您选择默认的异步上报，即设置为false），可选配置
            setEnableInstantReporting(false)

            // 关闭java crash日志的上传功能，建议不要关闭，出现java crash时一定要上报，可选配置
            setJavaCrashHandlerStatus(false)

            //关闭JNI错误的捕获和处理功能，可选配置
            setJniNativeCrashStatus(false)
        }


        // The observer is registered from the UI thread. Each value UserData emits binds that
        // userId to MTA. A null userId goes to setCustomUserId unchanged, but becomes an empty
        // string in the multi-account report.
        app.runOnUiThread {
            UserData.observeForever {
                XLog.e("mta bind account ${it.userId}")
                StatConfig.setCustomUserId(app, it.userId)
                StatService.reportMultiAccount(app, StatMultiAccount(StatMultiAccount.AccountType.CUSTOM, it.userId ?: ""))
            }
        }
    }
}
