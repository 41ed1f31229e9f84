package com.ralmelor.sjstudy.modules.ppx.ui

import me.dradalin.framework.Config
import me.dradalin.framework.Env
import me.dradalin.framework.util.Prefs

internal object ConfigLoadedHandler : (Map<String, Any>) -> Unit {

    override fun invoke(config: Map<String, Any>) {
        Config.putAll(config)
        // The flag clears when installed ≤ configured.
        if (Prefs.get("isLookVersion", true) && Config.androidAppVersion.isNotEmpty() && versionAtMost(
                Env.versionName,
                Config.androidAppVersion
            )
        ) {
            Prefs.apply("isLookVersion", false)
        }
    }
}

/**
 * Compares dotted versions part by part, so "1.2.10" is newer than "1.2.9"; a missing part counts
 * as 0. Any non-digit part makes toInt throw.
 */
internal fun versionAtMost(installed: String, configured: String): Boolean {
    val a = installed.split(".").map { it.toInt() }
    val b = configured.split(".").map { it.toInt() }
    val diff = (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }
    return (diff.firstOrNull { it != 0 } ?: 0) <= 0
}
