/*
 * Declares Retrofit endpoints for phone login, income summaries, rankings and the message centre,
 * each returning a Call for the caller to run. myIncome and messageCenter take an Int next field
 * and return a DataPage, so each further page needs another call with a new next value.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.IncomeInfo
import com.ralmelor.sjstudy.modules.ppx.data.MessageDialogInfo
import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import com.ralmelor.sjstudy.modules.ppx.data.XbIncomeIndex
import com.ralmelor.sjstudy.modules.ppx.data.XbRankIndex

import me.dradalin.framework.data.DataPage
import me.dradalin.framework.network.Session

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @className XbService
 */
interface XbService {

    /**
     * The Kotlin names account and password are sent as the form fields phone and code, and the
     * reply is parsed as a Session.Token.
     */
    @FormUrlEncoded
    @POST("auth/phoneLogin")
    fun testLogin(@Field("phone") account: String, @Field("code") password: String): Call<Session.Token>

    /**
     * 西部收益信息
     */
    @POST("cert/catchIndex")
    fun xbIncomeIndex(): Call<XbIncomeIndex>

    /**
     * 我的收益
     */
    @FormUrlEncoded
    @POST("lianmeng/earnings")
    fun myIncome(@Field("next") next: Int): Call<DataPage<IncomeInfo>>

    /**
     * 西部我的排行
     */
    @FormUrlEncoded
    @POST("server/CombineRank")
    fun dwGodAnimalRank(@Field("type") type: Int, @Field("issue") issue: String? = ""): Call<XbRankIndex>

    /**
     * 消息中心
     */
    @FormUrlEncoded
    @POST("users/message")
    fun messageCenter(@Field("next") next: Int): Call<DataPage<MessageInfo>>

    /**
     * 消息中心
     */
    @FormUrlEncoded
    @POST("users/messageDetail")
    fun messageCenterDetail(@Field("id") id: String): Call<MessageDialogInfo>

}
