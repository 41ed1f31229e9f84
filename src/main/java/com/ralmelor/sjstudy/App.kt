/*
 * Sets up the application process: it runs the Initiator with three labels, installs the Cockroach
 * crash handler, and on API 24 and later registers a connectivity receiver. The main-process check
 * compares the package name with the name ActivityManager reports for this process's pid, which
 * getProcessName finds by polling.
 */
package com.ralmelor.sjstudy

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import androidx.multidex.MultiDexApplication
import ezy.arch.initiator.Initiator
import me.dradalin.framework.cockroach.Cockroach

class App : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        Initiator.init(this, "app", "main", "ppx")
        if (inMainProcess(this)) {//只在主进程中捕获
            Cockroach.install(this, CockroachExceptionHandler())
        }

        // From API 24, CONNECTIVITY_ACTION is not delivered to receivers declared in the manifest,
        // so the receiver is registered here at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(NetWorkStateReceiver(), intentFilter)
        }
    }

    fun inMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName(context)
    }

    // Polls until the current process shows up with a non-empty name
    fun getProcessName(context: Context): String? {
        var processName: String? = null
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        while (true) {
            val runningApps = am.runningAppProcesses
            if (runningApps != null) {
                for (proInfo in runningApps) {
                    if (proInfo.pid == android.os.Process.myPid()) {
                        processName = proInfo.processName
                        break
                    }
                }
                // A null list, no entry for this pid, or an empty name leads to a 100 ms sleep and
                // another lookup.
                if (!TextUtils.isEmpty(processName)) {
                    return processName
                }
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

}
