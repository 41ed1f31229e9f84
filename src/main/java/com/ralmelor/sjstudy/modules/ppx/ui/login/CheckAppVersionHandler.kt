/*
 * Merges the received config map into Config, then, while the stored isLookVersion flag is still
 * true and androidAppVersion is non-empty, clears that flag when versionAtMost returns true for
 * the installed version name.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import me.dradalin.framework.Config
import com.ralmelor.sjstudy.modules.ppx.ui.versionAtMost
import me.dradalin.framework.Env
import me.dradalin.framework.util.Prefs

internal object CheckAppVersionHandler : (Map<String, Any>) -> Unit {

    override fun invoke(config: Map<String, Any>) {
        Config.putAll(config)

        //检测是否审核版本
        if (Prefs.get("isLookVersion", true) && Config.androidAppVersion.isNotEmpty()) {
            // Compared part by part; any non-digit part makes toInt throw.
            if (versionAtMost(Env.versionName, Config.androidAppVersion)) {
                // The flag defaults to true, and once it is false the outer check skips, so this
                // change is one-way.
                Prefs.apply("isLookVersion", false)
            }
        }
    }
}
