/*
 * Retrofit endpoints for sending SMS codes and for binding, checking and changing the phone
 * number. Send calls come in two styles. The sms/code and sms/for* methods put phone and scene in
 * the URL query and return SimpleData. smsSendCode and smsSendLoginCode post a form and return
 * SmsCode. The companion holds the Int type values 1 to 5 for smsSendCode.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.BindPhoneStateInfo
import com.ralmelor.sjstudy.modules.ppx.data.SmsCode
import com.ralmelor.sjstudy.modules.ppx.data.VerifyPhoneInfo
import me.dradalin.framework.data.SimpleData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * send and verify both hit sms/code. send's phone defaults to null, and Retrofit omits a null
 * Query, so leaving the phone out sends only scene and credential, while verify sends scene alone.
 */
interface SmsService {

    /**
     * 发送验证码
     */
    @POST("sms/code")
    fun send(@Query("phone") phone: String? = null, @Query("scene") scene: Int = 0, @Query("credential") credential: String = ""): Call<SimpleData<String>>

    /**
     * 发送验证码
     */
    @POST("sms/forLogin")
    fun forLogin(@Query("phone") phone: String, @Query("scene") scene: Int): Call<SimpleData<String>>

    /**
     * Uses the same query shape as forLogin and forBind, under a different path.
     */
    @POST("sms/forRegister")
    fun forRegister(@Query("phone") phone: String, @Query("scene") scene: Int): Call<SimpleData<String>>

    /**
     * scene is required here, with no default, unlike in send.
     */
    @POST("sms/forBind")
    fun forBind(@Query("phone") phone: String, @Query("scene") scene: Int): Call<SimpleData<String>>

    /**
     * Sends no phone, only scene.
     */
    @POST("sms/forVerify")
    fun forVerify(@Query("scene") scene: Int): Call<SimpleData<String>>

    /**
     * 发送验证码
     */
    @POST("sms/code")
    fun verify(@Query("scene") scene: Int): Call<SimpleData<String>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    fun bindPhone(@Field("mobile") phone: String, @Field("code") code: String): Call<Any>

    /**
     * 检查原手机号
     */
    @FormUrlEncoded
    @POST("user/checkOriginPhone")
    fun checkOriginPhone(@Field("code") code: String): Call<VerifyPhoneInfo>

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("user/modifyPhone")
    fun modifyMobile(@Field("mobile") phone: String,
                     @Field("code") code: String,
                     @Field("credential") credential: String): Call<Any>

    /**
     * 手机号校验
     */
    @FormUrlEncoded
    @POST("sms/mobileCheck")
    fun checkMobile(@Field("mobile") phone: String): Call<BindPhoneStateInfo>


    /**
     * Plain Int constants for smsSendCode's type field, numbered 1 to 5. The parameter is a bare
     * Int, so any value compiles.
     */
    companion object {

        /**
         * 绑定第三方验证码类型
         * @see SMS_CODE_VERIFY_PHONE
         */
        const val SMS_CODE_BIND_PHONE = 1

        /**
         * 验证原手机号验证码类型
         * @see SMS_CODE_VERIFY_PHONE
         */
        const val SMS_CODE_VERIFY_PHONE = 2

        /**
         * 验证新手机号验证码类型
         * @see SMS_CODE_VERIFY_PHONE
         */
        const val SMS_CODE_CHANGE_PHONE = 3

        /**
         * 登录注册验证码类型
         * @see SMS_CODE_VERIFY_PHONE
         */
        const val SMS_CODE_LOGIN_PHONE = 4


        /**
         * 支付宝绑定解绑验证码类型
         * @see SMS_CODE_VERIFY_PHONE
         */
        const val SMS_CODE_CHANGE_ALIPAY = 5
    }


    /**
     * 短信验证码
     * @see SMS_CODE_BIND_PHONE
     */
    @FormUrlEncoded
    @POST("sms/send")
    fun smsSendCode(@Field("mobile") phone: String, @Field("type") type: Int): Call<SmsCode>


    /**
     * 短信验证码
     */
    @FormUrlEncoded
    @POST("sms/sendLoginCode")
    fun smsSendLoginCode(@Field("mobile") phone: String): Call<SmsCode>
}
