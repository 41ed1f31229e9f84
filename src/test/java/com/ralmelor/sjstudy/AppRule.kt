package com.ralmelor.sjstudy

import android.os.Looper
import androidx.lifecycle.LiveData
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Each test gets the app (started by Robolectric) with a fresh stand-in server; Koin, which the app
 * starts once per process, is stopped after each test, and LiveBus's kept events are dropped.
 */
class AppRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        // A post that an earlier test's looper dropped would keep UserData from posting again
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
            .set(UserData, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        server = StandInServer().start()
    }

    override fun after() {
        server.stop()
        stopKoin()
        // LiveBus keeps each type's last event for the process's life; a test starts as a new process would
        (LiveBus::class.java.getDeclaredField("events").apply { isAccessible = true }.get(LiveBus) as HashMap<*, *>).clear()
    }
}

/** Runs the main looper until the condition holds: network answers arrive on other threads. */
fun waitUntil(timeout: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeout
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
