/*
 * Retrofit endpoints that fetch the about text and the app config as untyped string-keyed maps.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface AppService {

    /**
     * 关于我们
     */
    @GET("app/about")
    fun about(): Call<Map<String, String>>

    @POST("app/config")
    fun config(): Call<Map<String, Any>>
}
