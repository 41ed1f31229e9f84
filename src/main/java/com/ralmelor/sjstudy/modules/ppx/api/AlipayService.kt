/*
 * Declares Retrofit endpoints for checking a code, reading the Alipay account, binding and
 * rebinding it, and fetching an auth code. Each method returns a Call that sends nothing until the
 * caller executes or enqueues it.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.AlipayAuth
import com.ralmelor.sjstudy.modules.ppx.data.AlipayUser
import me.dradalin.framework.data.SimpleData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Methods marked FormUrlEncoded send their Field values as a form body, while info and auth post
 * with no body at all.
 */
interface AlipayService {

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("alipay/check")
    fun verify(@Field("code") code: String): Call<SimpleData<String>>

    /**
     * 支付宝账户信息
     */
    @POST("alipay/user")
    fun info(): Call<AlipayUser>

    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("user/bindAliPay")
    fun bind(@Field("credential") credential: String): Call<AlipayUser>

    /**
     * 换绑支付宝
     */
    @FormUrlEncoded
    @POST("alipay/edit")
    fun edit(@Field("authCode") authCode: String, @Field("credential") credential: String): Call<AlipayUser>

    /**
     * 获取支付宝授权码
     */
    @POST("user/aliPayAuth")
    fun auth(): Call<AlipayAuth>
}
