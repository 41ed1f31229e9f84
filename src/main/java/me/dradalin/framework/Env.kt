/*
 * Supplies app-wide environment values computed on first read from the Application passed to init,
 * tracks the most recently resumed activity, and keeps a server-clock offset. init must run before
 * anything reads application or a lazy value derived from it, since appInstance is lateinit and
 * throws until set. Each lazy value is computed once and then cached for the process.
 */
package me.dradalin.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.meituan.android.walle.WalleChannelReader
import ezy.handy.extension.meta
import java.lang.ref.WeakReference
import java.util.Locale

object Env {

    val isDebuggable by lazy { application.isDebuggable }

    val isInMainProcess by lazy { application.isInMainProcess }

    val versionName by lazy { application.versionName() }

    val versionCode by lazy { application.versionCode() }

    val channel by lazy { application.getInstallChannel() }

    /**
     * Reading this also forces versionName, channel, versionCode and deviceId to be computed.
     */
    val userAgent by lazy { application.getUserAgent() }

    val deviceId by lazy { application.deviceId() }

    /**
     * Chosen once from isDebuggable.
     */
    val apiKey by lazy { if (isDebuggable) "DEBUG_API_KEY" else "RELEASE_API_KEY" }

    val androidId by lazy { "1001" }


    val apiUrl by lazy {
        BuildConfig.API_HOST
    }

    /**
     * Falls back to "notDev" when the manifest meta-data lookup gives null.
     */
    val isDev: String by lazy {
        application.meta("IS_DEV") ?: "notDev"
    }

    val application get() = appInstance

    /**
     * Null before any activity has resumed or once the referenced activity has been collected; it
     * isn't cleared on pause or destroy.
     */
    val foregroundActivity: Activity? get() = applicationLifecycleCallback.foreground.get()

    val rsaPublicKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjTYSRRdnf8aPT+w+KftENAh04SEMWJysbGw2oNjDKD5MgKB7jt23qAP0YJIBVXq54j415NuPkXUZ1j9F98yR7ytGz4fOC8qnxtC9fKDFQ0aNV2uj3yD/jSm/ooKs49SKg0GBuHDmiLyS5a/QFnSI163kslKwhGmqCAI3A6XWXS8kTHqPTj8dHXB8rhQddCB/j+m3IOT8ASXZpcV+HC8j5HuuZfslCg4sUG+bKBsLVNmxBdEG8f2OYliSc1fnWRT6RT8iAL/jr/9x6qMpOI/mXfCKhUQyxEUnWTTP3kO3iSdcI9KpANB/+/kbb3n1N7Un2uJDeVLkeJsj7OYb4E/qUQIDAQAB"


    fun init(app: Application) {
        appInstance = app
        app.registerActivityLifecycleCallbacks(applicationLifecycleCallback)
    }

    fun syncServerTime(time: Long) {
        // Stores the offset from the monotonic boot clock, e.g. time 1_000_000 with
        // elapsedRealtime 400_000 gives 600_000, so serverTime reads 1_001_000 a second later
        // regardless of changes to the device wall clock.
        diffTime = time - SystemClock.elapsedRealtime()
    }

    private lateinit var appInstance: Application

    private val applicationLifecycleCallback = ApplicationLifecycleCallback()

    private class ApplicationLifecycleCallback : Application.ActivityLifecycleCallbacks {
        // Weak, so holding the last resumed activity doesn't keep it from being collected.
        var foreground = WeakReference<Activity>(null)

        override fun onActivityPaused(activity: Activity?) {}

        override fun onActivityStarted(activity: Activity?) {}

        override fun onActivityDestroyed(activity: Activity?) {}

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

        override fun onActivityStopped(activity: Activity?) {}

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity?) {
            foreground = WeakReference(activity)
        }
    }

    private var publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy5HaGyYPi7G+pDMPXRjvj8AJQ3rrr7GrMe15P5aPNmfX6Ww5q299cZuabjUwRTabGlecUFDYwYWlXQ+7E8QPx+rxcDpEdFs07CEfNQrr3BVE7NRBdfW0FcM/++qho6CAJ0tpMowW2Rjn75S7BMz3iFuv2AdFo1g0HMRG8O+cRbpjkui/MrGbGcqL7OLHn+B5TSBiQksPxeVKFJh5fGPEKNi23nfZptvjkGZ717iAa5eANI+OOoQMHAD0nbu8im5lATlfU2YrMw3TWtccfMYwrhjk1kBWZ/KmFaF8fZTcLaAWKBmPnqWQv6X0M2uzbgSmsQNtLMgujjykG1dq/9cydQIDAQAB"

    private fun Context.getInstallChannel() = "${WalleChannelReader.getChannel(this, "default")}"

    private fun Context.getUserAgent() =
        String.format("%s/%s (Linux; U; Android %s; %s-%s) (%s; %s; %s)", packageName, versionName, Build.VERSION.RELEASE, Locale.getDefault().language, Locale.getDefault().country.lowercase(Locale.getDefault()), channel, versionCode, deviceId)

    /**
     * Long.MIN_VALUE means syncServerTime has not been called yet.
     */
    private var diffTime: Long = Long.MIN_VALUE

    // Local clock until syncServerTime has been called, then the server-adjusted clock
    val serverTime get() = if (diffTime == Long.MIN_VALUE) System.currentTimeMillis() else SystemClock.elapsedRealtime() + diffTime
}
