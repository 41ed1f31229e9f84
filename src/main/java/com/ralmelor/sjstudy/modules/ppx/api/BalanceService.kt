/*
 * Retrofit endpoints for balance records, balance totals, withdrawal config, withdrawal requests
 * and withdrawal history. Paging works differently per call: logs posts a next cursor string in
 * the form body, while cashLogs sends an Int page in the URL query.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.BalanceInfo
import com.ralmelor.sjstudy.modules.ppx.data.CashConfig
import com.ralmelor.sjstudy.modules.ppx.data.CashIndex
import com.ralmelor.sjstudy.modules.ppx.data.CashMoneyResult
import me.dradalin.framework.data.CashLog
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.Log
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * logs puts its type argument into the URL path, so type chooses which balance/ record endpoint is
 * called.
 */
interface BalanceService {
    /**
     * 记录列表
     */
    @FormUrlEncoded
    @POST("balance/{type}")
    fun logs(@Path("type") type: String, @Field("next") next: String): Call<DataPage<Log>>

    /**
     * 余额统计
     */
    @POST("balance/surplus")
    fun balance(): Call<BalanceInfo>

    /**
     * 提现配置
     */
    @POST("balance/cash")
    fun cashConfig(): Call<CashConfig>

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("user/balance/applyCash")
    fun cashApply(@Field("channel") channel: String,
      @Field("amount") amount: String): Call<CashMoneyResult>

    /**
     * Posts with no body, under user/balance like cashApply and cashLogs rather than under
     * balance.
     */
    @POST("user/balance/info")
    fun cashIndex(): Call<CashIndex>

    /**
     * 提现日志
     */
    @GET("user/balance/logs")
    fun cashLogs(@Query("page") next: Int): Call<DataPage<CashLog>>

}
