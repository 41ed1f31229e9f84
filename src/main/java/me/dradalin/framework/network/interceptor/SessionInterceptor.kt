/*
 * Adds a fixed set of device, channel, version and session-token headers to every request passing
 * through the OkHttp chain, then forwards the modified request and returns its response.
 */
package me.dradalin.framework.network.interceptor

import android.content.Context

import me.dradalin.framework.Env
import me.dradalin.framework.network.Session

import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor(val context: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The builder starts from a copy of the incoming request, and addHeader appends, so any
        // header of the same name already present is kept alongside.
        chain.request().newBuilder().apply {
            addHeader("User-Agent", Env.userAgent)
            addHeader("Device-Id", Env.deviceId)
            addHeader("Android-Id", Env.androidId)
            addHeader("Channel", Env.channel)
            addHeader("Version", Env.versionName)
            addHeader("token",Session.token?.token.toString())
        }.also {
            return chain.proceed(it.build())
        }
    }
}
