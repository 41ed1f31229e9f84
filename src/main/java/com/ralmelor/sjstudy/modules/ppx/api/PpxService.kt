/*
 * Retrofit endpoints for general config, authorising another app, income certificates, online
 * reporting, video ads, account cancellation, share data and the union pages. Among the ad calls,
 * adIdVideo posts an event id, device details and clientTime and returns PpxAdInfo. adPlayFinish,
 * adClick and adClose each post only an Int id. Each method returns a Call that does nothing until
 * it is executed or enqueued.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.PpxAdInfo
import com.ralmelor.sjstudy.modules.ppx.data.PpxAuthResult
import com.ralmelor.sjstudy.modules.ppx.data.PpxTargetIncomeLog
import com.ralmelor.sjstudy.modules.ppx.data.PpxUnionIndex
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteInfo
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteLog
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.InviteFriendDataPage
import me.dradalin.framework.data.ShareInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * adIdVideo's device fields are nullable Strings that default to empty, and hasRootRights is an
 * Int that defaults to 0. A caller passing null drops that field from the form, because Retrofit
 * omits null Field values. clientTime has no default and must always be given.
 */
interface PpxService {

    /**
     * ppx通用配置
     */
    @POST("config/index")
    fun config(): Call<Map<String, Any>>

    /**
     * 四方授权
     */
    @FormUrlEncoded
    @POST("auth/authCode")
    fun authOtherApp(
        @Field("extra") extra: String
    ): Call<PpxAuthResult>

    /**
     * 服务端出证接口
     */
    @POST("cert/userCert")
    fun ppxTargetLog(): Call<List<PpxTargetIncomeLog>>

    /**
     * 用户在线日志上报
     */
    @POST("server/onlineLog")
    fun ppxOnlineLog(): Call<Any>

    /**
     * 广告配置
     */
    @FormUrlEncoded
    @POST("video/ad/load")
    fun adIdVideo(
        @Field("eventId") eventId: Int,
        @Field("hasRootRights") hasRootRights: Int? = 0,
        @Field("idfa") idfa: String? = "",
        @Field("imei") imei: String? = "",
        @Field("androidId") androidId: String? = "",
        @Field("oaid") oaid: String? = "",
        @Field("appVersion") appVersion: String? = "",
        @Field("os") os: String? = "",
        @Field("osVersion") osVersion: String? = "",
        @Field("device") device: String? = "",
        @Field("network") network: String? = "",
        @Field("pixel") pixel: String? = "",
        @Field("clientTime") clientTime: Long,
    ): Call<PpxAdInfo>

    /**
     * 广告播放结束
     */
    @FormUrlEncoded
    @POST("video/ad/complete")
    fun adPlayFinish(
        @Field("id") id: Int
    ): Call<Any>


    /**
     * 广告点击
     */
    @FormUrlEncoded
    @POST("video/ad/click")
    fun adClick(
        @Field("id") id: Int
    ): Call<Any>


    /**
     * 广告关闭
     */
    @FormUrlEncoded
    @POST("video/ad/close")
    fun adClose(
        @Field("id") id: Int
    ): Call<Any>


    /**
     * 用户注销
     */
    @POST("user/cancelAccount")
    fun userDeleteAccount(): Call<Any>

    /**
     * Posts with no body and returns a list of ShareInfo. unionInvite below pages by an Int page
     * query plus a type string.
     */
    @POST("user/friend/share")
    fun share(): Call<List<ShareInfo>>

    /**
     * 联盟首页
     */
    @POST("lianmeng/index")
    fun unionIndex(): Call<PpxUnionIndex>


    /**
     * 联盟首页邀请记录
     */
    @GET("privilege/income/log")
    fun unionInvite(@Query("page") next: Int, @Query("type") type: String): Call<DataPage<UnionInviteInfo>>

    /**
     * 九宫格抽好友
     */
    @FormUrlEncoded
    @POST("lianmeng/notAliFriend")
    fun unionNotRealName(@Field("next") next: Int): Call<InviteFriendDataPage<UnionInviteLog>>

}
