/*
 * Reads each response's Date header and passes its epoch milliseconds to Env.syncServerTime; a
 * missing or unparsable header is skipped.
 */
package me.dradalin.framework.network.interceptor

import me.dradalin.framework.Env
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 以响应头 Date 同步服务器时间
 */
class SyncServerTimeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let { Env.syncServerTime(it.time) }
        return response
    }
}
