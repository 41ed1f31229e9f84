/*
 * Creates Retrofit service proxies. The default Retrofit is built lazily from Env.application on
 * first use, and a caller may pass another one.
 */
package me.dradalin.framework.network

import me.dradalin.framework.Env
import retrofit2.Retrofit

/**
 * 接口服务入口: 默认使用 RetrofitFactory.createForAPI 创建的 Retrofit
 */
object API {
    private val retrofit by lazy { RetrofitFactory.createForAPI(Env.application) }

    inline fun <reified T> get(): T = get(null, T::class.java)

    /**
     * Each call creates a new proxy.
     */
    fun <T> get(retrofit: Retrofit? = null, service: Class<T>): T = (retrofit ?: this.retrofit).create(service)

    operator fun <T> get(service: Class<T>): T = get(null, service)
}
