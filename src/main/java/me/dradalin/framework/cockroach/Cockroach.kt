package me.dradalin.framework.cockroach

import android.app.Application
import android.os.Looper

/**
 * 崩溃拦截: 未捕获的异常交给 handler; 主线程的异常之后主循环继续运行
 */
object Cockroach {
    interface ExceptionHandler {
        fun handlerException(thread: Thread, throwable: Throwable)
    }

    fun install(app: Application, handler: ExceptionHandler) {
        val main = app.mainLooper.thread
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handler.handlerException(thread, throwable)
            // The dying main thread runs this handler: it goes on looping instead of ending.
            while (thread === main) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    handler.handlerException(thread, e)
                }
            }
        }
    }
}
