package com.ralmelor.sjstudy

import android.os.Looper
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Each test gets the app (started by Robolectric) with a fresh stand-in server; Koin, which the app
 * starts once per process, is stopped after each test.
 */
class AppRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer().start()
    }

    override fun after() {
        server.stop()
        stopKoin()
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
