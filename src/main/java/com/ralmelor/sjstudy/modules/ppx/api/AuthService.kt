package com.ralmelor.sjstudy.modules.ppx.api

import me.dradalin.framework.network.Session
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 授权类API集合
 */
interface AuthService {

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("auth/login")
    fun login(@Field("account") account: String,
              @Field("code") code: String,
    ): Call<Session.Token>

    /**
     * 三方登录
     */
    @FormUrlEncoded
    @POST("auth/login3rd")
    fun login3rd(@Field("platform") platform: String,
                 @Field("credential") credential: String
    ): Call<Session.Token>

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("auth/wx")
    fun loginWx(@Field("longitude") longitude: String,
                @Field("latitude") latitude: String,
                @Field("credential") credential: String
    ): Call<Session.Token>

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("auth/phone")
    fun loginByPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
    ): Call<Session.Token>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("login/smsCode")
    fun sendCode(@Field("phone") phone: String): Call<Any>

    /**
     * 刷新Token
     */
    @FormUrlEncoded
    @POST("auth/refresh")
    fun refresh(@Field("refreshToken") refreshToken: String): Call<Session.Token>

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("auth/logout")
    fun logout(@Field("nonce") nonce: String = ""): Call<Any>

}
