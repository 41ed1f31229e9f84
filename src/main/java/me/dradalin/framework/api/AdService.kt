/*
 * Declares a Retrofit API for the video-ad flow. adIdVideo posts device details and returns an
 * AdInfo. The other four methods report click, close, completion and reward for an ad id as
 * form-encoded POSTs. Each method only builds a Call, which the caller must execute or enqueue.
 */
package me.dradalin.framework.api

import me.dradalin.framework.data.AdInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdService {

    /**
     * Only eventId and clientTime lack defaults. An omitted device field posts its default, 0 or
     * an empty string, while an explicit null is left out of the form.
     */
    @FormUrlEncoded
    @POST("video/ad/load")
    fun adIdVideo(@Field("eventId") eventId:Int,
                  @Field("hasRootRights") hasRootRights:Int? = 0,
                  @Field("idfa") idfa:String?="",
                  @Field("imei") imei:String?="",
                  @Field("androidId") androidId:String?="",
                  @Field("oaid") oaid:String?="",
                  @Field("appVersion") appVersion:String?="",
                  @Field("os") os:String?="",
                  @Field("osVersion") osVersion:String?="",
                  @Field("device") device:String?="",
                  @Field("network") network:String?="",
                  @Field("pixel") pixel:String?="",
                  @Field("clientTime") clientTime:Long): Call<AdInfo>

    /**
     * 开始播放视频
     */
    @FormUrlEncoded
    @POST("video/ad/click")
    fun adClick(@Field("id") id:String):Call<Any>


    /**
     * 关闭
     */
    @FormUrlEncoded
    @POST("video/ad/close")
    fun adClose(@Field("id") id:String,@Field("transId")transId:String):Call<Any>


    /**
     * 播放完成
     */
    @FormUrlEncoded
    @POST("video/ad/complete")
    fun adPlayFinish(@Field("id") id:String):Call<Any>

     /**
     * 获取奖励
     */
    @FormUrlEncoded
    @POST("video/ad/reward")
    fun adReward(@Field("id") id:String):Call<Any>

}
