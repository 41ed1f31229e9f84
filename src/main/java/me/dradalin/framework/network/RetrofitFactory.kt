/*
 * Builds Retrofit instances backed by OkHttp clients with 30-second connect, write and read
 * timeouts, a 200 MiB disk cache under the app cache directory, and Moshi JSON conversion. The API
 * variant targets Env.apiUrl and chains session, encryption and server-time interceptors plus a
 * session authenticator. The other variant takes a caller-supplied base URL and attaches only the
 * UserAgentInterceptor. Each call builds a new client, Moshi and Retrofit.
 */
package me.dradalin.framework.network

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import me.dradalin.framework.Env
import me.dradalin.framework.encrypt.HBEnCryptoInterceptor
import me.dradalin.framework.network.interceptor.SessionInterceptor
import me.dradalin.framework.network.interceptor.SyncServerTimeInterceptor
import me.dradalin.framework.network.interceptor.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    fun createForAPI(context: Context): Retrofit {
        // Interceptors run in the order added, so SessionInterceptor sees each request before
        // HBEnCryptoInterceptor, then SyncServerTimeInterceptor. OkHttp consults the authenticator
        // when a response comes back 401.
        val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(Cache(File(context.cacheDir, "okhttp"), 200L * 1024 * 1024))
                .addInterceptor(SessionInterceptor(context))
                .addInterceptor(HBEnCryptoInterceptor(Env.rsaPublicKey))
                .addInterceptor(SyncServerTimeInterceptor())
                .authenticator(SessionAuthenticator())
                .build()

        // KotlinJsonAdapterFactory lets Moshi bind Kotlin classes by reflection, honouring
        // constructor defaults and nullability.
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        return Retrofit.Builder()
                .client(client)
                .baseUrl(Env.apiUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }

    /**
     * Used for hosts other than the main API, so no session, encryption or authenticator is
     * attached.
     */
    fun create(context: Context, baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                // A directory of its own: two caches must not share one.
                .cache(Cache(File(context.cacheDir, "okhttp-other"), 200L * 1024 * 1024))
                .addInterceptor(UserAgentInterceptor(Env.userAgent))
                .build()

        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        // Retrofit checks baseUrl here and throws IllegalArgumentException if it is malformed or
        // its path lacks a trailing slash.
        return Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }
}
