/*
 * Configures Bugly crash reporting and its Beta upgrade module from Env values, then initialises
 * Bugly and keeps the crash reporter's user id in step with the signed-in user.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import com.elvishew.xlog.XLog
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import ezy.arch.initiator.Initializer
import ezy.handy.extension.runOnUiThread
import me.dradalin.framework.Env
import me.dradalin.framework.UserData

/**
 * Bugly
 */
class BuglyInit : Initializer {
    override fun init(app: Application) {
        // start: 应用分发
        val strategy = BuglyStrategy()
        strategy.appChannel = Env.channel
        strategy.appVersion = Env.versionName
        strategy.deviceID = Env.deviceId
        strategy.isUploadProcess = Env.isInMainProcess
        Beta.appChannel = Env.channel
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.autoDownloadOnWifi = true
        // Hot-fix patching stays off, while automatic upgrade checks and Wi-Fi downloads stay on.
        Beta.enableHotfix = false
        Beta.setPatchRestartOnScreenOff = false
        Beta.canAutoPatch = false
        Beta.canAutoDownloadPatch = false
        // Upgrade dialogs may be shown only over MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        // end.

        Bugly.init(app, "YOUR_BUGLY_APP_ID", Env.isDebuggable, strategy)

        //绑定账号
        app.runOnUiThread {
            // The observer is registered on the UI thread and is not removed here, so each later
            // UserData change sets the id again.
            UserData.observeForever {
                XLog.e("bugly bind account ${it.userId}")
                CrashReport.setUserId(it.userId)
            }

        }
    }
}
