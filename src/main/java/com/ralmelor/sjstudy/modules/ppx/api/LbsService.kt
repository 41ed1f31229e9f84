/*
 * Retrofit endpoints for location upload, the map view and its red-packet rewards, new-user
 * guidance, friends and contacts, messages, track playback, and a shop with orders, payment and a
 * delivery address. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it. Form-encoded methods put their Field values in the POST body, while GET methods
 * carry Query values in the URL. Red-packet calls take different keys: findRedBag takes an Int
 * index, openRedBag takes fUserId and an Int fromFind, and openVideoAdRedBag and openAllRedBag
 * take a String id. In the shop, submitOrder takes addressId, itemId and paymentId and returns
 * PayMoney, and payState and orderDetail are both keyed by orderSn.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.ContactInfo
import com.ralmelor.sjstudy.modules.ppx.data.FriendApplyInfo
import com.ralmelor.sjstudy.modules.ppx.data.FriendCardInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsDetailInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.data.InviteFriendInfo
import com.ralmelor.sjstudy.modules.ppx.data.MainDialogInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapAdRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapAllRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapFindRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapFriendLocationInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.data.MapRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import com.ralmelor.sjstudy.modules.ppx.data.MoneyIncreaseInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserRewardBalanceInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderDetailInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderListInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderPayState
import com.ralmelor.sjstudy.modules.ppx.data.PayMethodInfo
import com.ralmelor.sjstudy.modules.ppx.data.PayMoney
import com.ralmelor.sjstudy.modules.ppx.data.ShopIndex
import com.ralmelor.sjstudy.modules.ppx.data.ShopRankInfo
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo
import com.ralmelor.sjstudy.modules.ppx.data.UserAddressInfo
import me.dradalin.framework.data.ContactIndex
import me.dradalin.framework.data.DataPage
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve relative to the Retrofit base URL. traceBatLog's
 * /trace/batLog starts with a slash, so Retrofit resolves it against the host root and drops any
 * path in the base URL. The two contactIndex overloads hit the same user/friend/my URL and differ
 * only by the extra tab query. Nullable Int fields with defaults, such as fUserId in mapIndex or
 * isSpecial and isTop in contactSetRemark, send their default when the caller omits them. Retrofit
 * leaves out any Field whose value is null. traceLog sends power and isCharge as Int and its other
 * readings as String.
 */
interface LbsService {

    /**
     * 定位上传
     */
    @FormUrlEncoded
    @POST("trace/log")
    fun traceLog(
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("adCode") adCode: String,
        @Field("speed") speed: String,
        @Field("direction") direction: String,
        @Field("locateTime") locateTime: String,
        @Field("distance") distance: String,
        @Field("power") power: Int,
        @Field("isCharge") isCharge: Int
    ): Call<Any>

    /**
     * 用户轨迹定位
     */
    @POST("trace/my/location")
    @FormUrlEncoded
    fun mapIndex(
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("radius") radius: Float,
        @Field("fUserId") fUserId: Int? = 0
        ): Call<MapIndex>

    /**
     * 宝箱红包列表
     */
    @POST("trace/find/red/packet")
    @FormUrlEncoded
    fun findRedBag(@Field("index") index: Int): Call<MapFindRedBagInfo>


    /**
     * 广告红包奖励
     */
    @POST("trace/claim/ad")
    @FormUrlEncoded
    fun openVideoAdRedBag(@Field("id") id: String): Call<MapAdRedBagInfo>

    /**
     * 宝箱红包奖励
     */
    @POST("trace/claim/red/packet")
    @FormUrlEncoded
    fun openRedBag(@Field("fUserId") fUserId: Int, @Field("fromFind") fromFind: Int): Call<MapRedBagInfo>

    /**
     * 新手引导
     */
    @POST("trace/novice/guide")
    fun newUserGuide(): Call<NewUserGuideInfo>

    /**
     * 新手引导领取
     */
    @POST("trace/guide/claim")
    @FormUrlEncoded
    fun newUserGuideReward(@Field("step") step: Int): Call<NewUserRewardBalanceInfo>

    /**
     * 领取知奖
     */
    @GET("user/balance/stock")
    fun moneyIncrease(): Call<MoneyIncreaseInfo>

    /**
     * 邀请好友
     */
    @POST("trace/invite")
    fun inviteFriendIndex(): Call<InviteFriendInfo>

    /**
     * 联系人列表
     */
    @GET("user/friend/my")
    fun contactIndex(@Query("page") page: Int,
                     @Query("pageSize") pageSize: Int): Call<ContactIndex<ContactInfo>>

    /**
     * 联系人列表
     */
    @GET("user/friend/my")
    fun contactIndex(@Query("tab") tab: Int,
                     @Query("page") page: Int,
                     @Query("pageSize") pageSize: Int): Call<ContactIndex<ContactInfo>>


    /**
     * 联系人设置
     */
    @FormUrlEncoded
    @POST("user/friend/set")
    fun contactSetRemark(
        @Field("fUserId") fUserId: Int,
        @Field("remark") remark: String,
        @Field("isSpecial") isSpecial: Int? = -1,
        @Field("isTop") isTop: Int? = -1
    ): Call<Any>

    /**
     * 删除联系人
     */
    @FormUrlEncoded
    @POST("user/friend/del")
    fun deleteFriend(
        @Field("fUserId") fUserId: Int
    ): Call<Any>

    /**
     * 消息中心
     */

    @GET("user/msg")
    fun messageCenter(@Query("page") page: Int): Call<DataPage<MessageInfo>>

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("user/friend/request")
    fun addFriend(
        @Field("fUserId") fUserId: String
    ): Call<Any>

    /**
     * 添加好友列表
     */
    @GET("user/friend/request/list")
    fun friendApplyList(
        @Query("page") page: Int
    ): Call<DataPage<FriendApplyInfo>>

    /**
     * 好友名片
     */
    @FormUrlEncoded
    @POST("user/friend/name/card")
    fun friendCard(
        @Field("fUserId") fUserId: Int
    ): Call<FriendCardInfo>

    /**
     * 处理好友添加
     */
    @FormUrlEncoded
    @POST("user/friend/handle/request")
    fun handleFriendRequest(
        @Field("id") id: Int,
        @Field("state") state: Int
    ): Call<Any>

    /**
     * 唤醒好友定位
     */
    @FormUrlEncoded
    @POST("user/friend/wakeup")
    fun wakeUpFriend(
        @Field("fUserId") fUserId: Int
    ): Call<Any>

    /**
     * 一键开全部红包
     */
    @POST("trace/claim/all")
    @FormUrlEncoded
    fun openAllRedBag(
        @Field("id") id: String
    ): Call<MapAllRedBagInfo>

    /**
     * 首页弹窗框
     */
    @GET("config/popupNotice")
    fun mainPageDialog(): Call<MainDialogInfo>

    /**
     * 首页全局日志批量上报
     */
    @FormUrlEncoded
    @POST("/trace/batLog")
    fun traceBatLog(@Field("data") data: String): Call<Any>

    /**
     * 查看好友位置
     */
    @POST("trace/my/friend/location")
    @FormUrlEncoded
    fun mapFriendLocation(@Field("fUserId") fUserId: Int): Call<MapFriendLocationInfo>


    /**
     * 查看历史轨迹
     */
    @POST("trace/playback")
    @FormUrlEncoded
    fun traceHistory(
        @Field("date") date: Int,
        @Field("fUserId") fUserId: String
    ): Call<TrackHistoryInfo>


    /**
     * 查看存在历史轨迹的日期列表
     */
    @POST("trace/playback/date")
    @FormUrlEncoded
    fun traceHistoryDate(
        @Field("month") month: Int,
        @Field("fUserId") fUserId: String
    ): Call<TrackHistoryDateInfo>





    /**
     * Paged item list for the shop. page and pageSize travel as URL query parameters, and the
     * result is a DataPage of GoodsInfo.
     */
    @GET("privilege/items")
    fun shopList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<DataPage<GoodsInfo>>

    /**
     * Paged order history, queried the same way as shopList with page and pageSize in the URL.
     */
    @GET("privilege/order/list")
    fun orderListIndex(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<DataPage<OrderListInfo>>

    /**
     * Takes no parameters, unlike the paged privilege lists around it.
     */
    @GET("privilege/index")
    fun shopIndex(): Call<ShopIndex>


    /**
     * 支付状态
     */
    @GET("payment/state")
    fun payState(@Query("orderSn") orderSn: String): Call<OrderPayState>


    /**
     * 付款方式
     */
    @GET("privilege/payment")
    fun payMethod(): Call<List<PayMethodInfo>>

    /**
     * 商品详情
     */
    @GET("privilege/item/detail")
    fun goodsDetail(@Query("itemId") itemId: String): Call<GoodsDetailInfo>


    /**
     * 奖励排行榜
     */
    @GET("privilege/rank")
    fun shopRank(
        @Query("page") page: Int
    ): Call<DataPage<ShopRankInfo>>

    /**
     * Looks up one order by its orderSn, the same key payState uses for the payment status.
     */
    @GET("privilege/order/detail")
    fun orderDetail(@Query("orderSn") orderSn: String): Call<OrderDetailInfo>


    /**
     * Reads the saved delivery address, which userAddressSave writes.
     */
    @GET("privilege/user/address")
    fun userAddress(): Call<UserAddressInfo>

    /**
     * Saves a delivery address as form fields. areaId is sent alongside the province, city and
     * district names, and every parameter is non-null, so all seven must be supplied. submitOrder
     * later takes the address as an Int addressId.
     */
    @POST("privilege/user/address/save")
    @FormUrlEncoded
    fun userAddressSave(@Field("name") name: String, @Field("phone") phone: String,
                        @Field("areaId") areaId: String, @Field("province") province: String,
                        @Field("city") city: String, @Field("district") district: String,
                        @Field("detail") detail: String): Call<Any>

    /**
     * 提交订单
     */
    @POST("privilege/submit/order")
    @FormUrlEncoded
    fun submitOrder(@Field("addressId") addressId: Int, @Field("itemId") itemId: String,
                    @Field("paymentId") paymentId: Int): Call<PayMoney>
}
