package me.dradalin.framework.cockroach

import android.app.Application
import android.os.Handler
import android.os.Looper

/**
 * 崩溃拦截: 主线程的未捕获异常交给 handler, 主循环继续运行; 其它线程的也交给 handler
 */
object Cockroach {
    interface ExceptionHandler {
        fun handlerException(thread: Thread, throwable: Throwable)
    }

    fun install(app: Application, handler: ExceptionHandler) {
        Handler(app.mainLooper).post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    handler.handlerException(Looper.getMainLooper().thread, e)
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> handler.handlerException(thread, e) }
    }
}
