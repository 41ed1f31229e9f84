package com.ralmelor.sjstudy.modules.ppx.ui.login

import me.dradalin.framework.Config
import me.dradalin.framework.Env
import me.dradalin.framework.util.Prefs

internal object CheckAppVersionHandler : (Map<String, Any>) -> Unit {

    override fun invoke(ret: Map<String, Any>) {
        Config.putAll(ret)

        //检测是否审核版本
        val look = Prefs.get("isLookVersion", true)
        if (look && Config.androidAppVersion.isNotEmpty()) {
            // Dots are stripped and the digits compared as one integer, so "1.2.3" becomes 123.
            // Any non-digit part makes toInt throw.
            val clientVersion = Env.versionName.replace(".", "").toInt()
            val serverVersion = Config.androidAppVersion.replace(".", "").toInt()
            if (clientVersion <= serverVersion) {
                // The flag is only ever cleared here, never set back to true.
                Prefs.apply("isLookVersion", false)
            }
        }
    }
}
