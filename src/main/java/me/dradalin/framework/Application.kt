/*
 * Extension members on Application for build and process facts.
 */
package me.dradalin.framework

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Process
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat

val Application.isDebuggable get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/**
 * This is true only for a process whose pid is ours and whose name equals the package name.
 * Processes with suffixed names, and a null process list, give false.
 */
val Application.isInMainProcess
    get() = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        ?.any { it.pid == Process.myPid() && it.processName == packageName } ?: false

/**
 * Returns an empty string when versionName is unset.
 */
fun Application.versionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

fun Application.versionCode() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/**
 * Returns an empty string when ANDROID_ID is unavailable.
 */
fun Application.deviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
