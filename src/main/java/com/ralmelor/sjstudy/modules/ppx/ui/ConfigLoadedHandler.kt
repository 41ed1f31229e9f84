package com.ralmelor.sjstudy.modules.ppx.ui

import me.dradalin.framework.Config
import me.dradalin.framework.Env
import me.dradalin.framework.util.Prefs

internal object ConfigLoadedHandler : (Map<String, Any>) -> Unit {

    override fun invoke(it: Map<String, Any>) {
        Config.putAll(it)
        // Versions compare as digits with dots removed, e.g. "1.2.3" becomes 123; the flag clears
        // when installed ≤ configured.
        if (Prefs.get("isLookVersion", true) && Config.androidAppVersion.isNotEmpty() && Env.versionName.replace(
                ".",
                ""
            )
                .toInt() <= Config.androidAppVersion.replace(".", "").toInt()
        ) {
            Prefs.apply("isLookVersion", false)
        }
    }
}
