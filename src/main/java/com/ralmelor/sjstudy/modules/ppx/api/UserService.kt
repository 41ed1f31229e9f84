/*
 * Declares the Retrofit endpoints for the current user's home data, profile edits, phone binding,
 * privacy settings and invite codes; Retrofit generates the implementation, and each method
 * returns a Call that the caller must execute or enqueue. Methods without parameters send no
 * fields, while FormUrlEncoded methods send their arguments as form fields named by each Field
 * annotation. Paths are relative, so they resolve against the base URL of whichever Retrofit
 * instance creates the service. The avatar part name embeds a filename, so the multipart header
 * names the part avatar with filename avatar.jpeg. Privacy saving and invite binding return
 * Call<Any>, which leaves the response body untyped.
 */
package com.ralmelor.sjstudy.modules.ppx.api

import com.ralmelor.sjstudy.modules.ppx.data.InviteCodeIndex
import com.ralmelor.sjstudy.modules.ppx.data.InviterInfo
import com.ralmelor.sjstudy.modules.ppx.data.MineIndex
import com.ralmelor.sjstudy.modules.ppx.data.UnionFriendInfo
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviterInfo
import com.ralmelor.sjstudy.modules.ppx.data.UserPrivacy

import me.dradalin.framework.data.SimpleData
import me.dradalin.framework.data.UserInfo

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The Field strings, not the Kotlin parameter names, must match the server. For example,
 * usersPrivacySave sends showToParent as isDisplayInviter and showToChild as isDisplayFriend, so
 * renaming a parameter is safe but editing an annotation string changes the request.
 */
interface UserService {

    /**
     * 我的页面 信息
     */
    @POST("user/home")
    fun mineIndex(): Call<MineIndex>

    /**
     * 联盟好友收益信息
     */
    @POST("users/lianmengFriend")
    fun unionFriendInfo(): Call<UnionFriendInfo>

    /**
     * Both wxName and qqName are non-null and sent on every call, so there is no way to update one
     * without sending the other. Unlike the String results of the other edits, the result is a
     * SimpleData holding a Boolean.
     */
    @FormUrlEncoded
    @POST("users/editContact")
    fun editContact(
        @Field("wxName") wxName: String,
        @Field("qqName") qqName: String
    ): Call<SimpleData<Boolean>>

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("users/nickname")
    fun nickname(@Field("nickname") nickname: String): Call<SimpleData<String>>

    /**
     * 修改头像
     */
    @Multipart
    @POST("users/avatar")
    fun avatar(@Part("avatar\";filename=\"avatar.jpeg") avatar: RequestBody): Call<SimpleData<String>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("users/bindPhone")
    fun phoneBind(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Call<SimpleData<String>>

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST("users/checkPhone")
    fun phoneVerify(@Field("code") code: String): Call<SimpleData<String>>

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("users/editPhone")
    fun phoneModify(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Call<SimpleData<String>>

    /**
     * 获取用户信息
     */
    @POST("user/info")
    fun info(): Call<UserInfo>

    /**
     * 隐私设置
     */
    @POST("user/privacy")
    fun usersPrivacy(): Call<UserPrivacy>

    /**
     * 隐私设置保存
     */
    @FormUrlEncoded
    @POST("user/savePrivacy")
    fun usersPrivacySave(
        @Field("isDisplayInviter") showToParent: Int,
        @Field("isDisplayFriend") showToChild: Int,
        @Field("isDisplayLocation") showToLocation: Int,
        @Field("wx") wx: String,
        @Field("qq") qq: String
    ): Call<Any>

    /**
     * 我的推广邀请码首页
     */
    @POST("user/myInviteCode")
    fun inviteCodeIndex(): Call<InviteCodeIndex>

    /**
     * 根据邀请码获取邀请者数据
     */
    @FormUrlEncoded
    @POST("user/getInfoByInviteCode")
    fun getInfoByInviteCode(@Field("inviteCode") inviteCode: String): Call<InviterInfo>

    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST("user/bindMyInviter")
    fun bindInvite(@Field("inviteCode") inviteCode: String): Call<Any>

    /**
     * 我的邀请者
     */
    @POST("user/myInviter")
    fun myInviter(): Call<InviterInfo>

    /**
     * 绑定邀请联盟码的邀请者信息数据
     */
    @FormUrlEncoded
    @POST("lianmeng/getInvite")
    fun getBindInviteInfo(@Field("inviteCode") inviteCode: String): Call<UnionInviterInfo>

}
