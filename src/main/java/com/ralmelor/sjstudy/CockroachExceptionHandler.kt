/*
 * Implements Cockroach.ExceptionHandler by logging each throwable it receives under the tag
 * Cockroach, with its thread's name.
 */
package com.ralmelor.sjstudy

import android.util.Log
import me.dradalin.framework.cockroach.Cockroach

/**
 * 被拦截的崩溃只记录日志, 应用继续运行
 */
class CockroachExceptionHandler : Cockroach.ExceptionHandler {
    override fun handlerException(thread: Thread, throwable: Throwable) {
        Log.e("Cockroach", "uncaught on ${thread.name}", throwable)
    }
}
