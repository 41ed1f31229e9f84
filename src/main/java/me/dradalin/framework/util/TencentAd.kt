/*
 * Loads and shows a rewarded video ad through the ad SDK and reports its progress to the app's
 * AdService. showRewardAd builds a RewardVideoAD whose listener shows the ad as soon as it loads.
 * The listener records the outcome in local variables it captures, and hands the caller one
 * AdResultInfo when the ad closes or when it errors. Server-side verification options, carrying
 * the user id and a JSON payload with the ad id, are set before loadAD so they go with the
 * request. Each call overwrites rewardVideoAD, so that field only points at the latest ad.
 */
package me.dradalin.framework.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.elvishew.xlog.XLog
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import me.dradalin.framework.UserData
import me.dradalin.framework.api.AdService
import me.dradalin.framework.data.AdResultInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object TencentAd {

    const val RESULT_OK = "ok"
    const val RESULT_ERROR = "error"
    const val RESULT_VERIFY_FAILED = "verify-failed"
    const val RESULT_UNKNOWN = "unknown"

    const val API_PWDKEY_STRING_1 = "YOUR_API_PWDKEY"

    /**
     * Assigned only inside showRewardAd; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardVideoAD: RewardVideoAD

    fun requestPermission(context: Context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context)
    }

    // 客户端回调
    fun showRewardAd(
        activity: AppCompatActivity,
        codeId: String,
        id: String,
        callback: (AdResultInfo) -> Unit
    ) {
        // Starts as unknown, becomes ok on reward or video completion and error on failure.
        // onADClose reports whatever it holds at that moment, so closing before either success
        // callback yields unknown.
        var result = RESULT_UNKNOWN
        // Stays empty unless onReward receives a non-null map.
        var transId = ""
        val customData = JSONObject()
        val userId = UserData.value.userId
        customData.put("id", id)

        // only clicks are reported to the server
        fun adEvent(event: Int) {
            activity.runOnUiThread {
                if (event == EVENT_CLICKED) {
                    API.get<AdService>().adClick(id).asResult {}
                }
            }
        }

        rewardVideoAD = RewardVideoAD(activity, codeId, object : RewardVideoADListener {
            override fun onADShow() {
                XLog.e("Tencent ad onADShow")
            }

            override fun onADExpose() {
                XLog.e("Tencent ad onADExpose")
                adEvent(EVENT_SHOWN)
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                XLog.e("Tencent ad onReward")
                result = RESULT_OK
                activity.runOnUiThread {
                    API.get<AdService>().adReward(id).asResult {}
                }
                map?.let {
                    transId = it["transId"] as String
                }
            }

            override fun onADClick() {
                XLog.e("Tencent ad onADClick")
                adEvent(EVENT_CLICKED)
            }

            override fun onVideoComplete() {
                XLog.e("Tencent ad onVideoComplete")
                result = RESULT_OK
                activity.runOnUiThread {
                    API.get<AdService>().adPlayFinish(id).asResult {}
                }
            }

            override fun onADClose() {
                XLog.e("Tencent ad onADClose")
                callback(AdResultInfo(result, false, id, transId))
            }

            override fun onVideoCached() {
                XLog.e("Tencent ad onVideoCached")
            }

            override fun onADLoad() {
                XLog.e("Tencent ad onADLoad")
                // Showing right inside the load callback means callers only call showRewardAd;
                // there is no separate display step.
                rewardVideoAD.showAD(activity)
            }

            override fun onError(adError: AdError?) {
                result = RESULT_ERROR
                XLog.e("Tencent ad onError ====>${adError!!.errorCode} ${adError.errorMsg}")
                // Error results skip the transaction id and reach the caller directly, without
                // waiting for onADClose.
                callback(AdResultInfo(result, false, id))
            }

        }, true)
        // Built after the listener but before loadAD, so the user id and the JSON holding the ad
        // id are attached to the load request.
        val options: ServerSideVerificationOptions = ServerSideVerificationOptions.Builder()
            .setUserId(userId)
            .setCustomData(customData.toString())
            .build()
        rewardVideoAD.setServerSideVerificationOptions(options)
        rewardVideoAD.loadAD()
    }

    /**
     * Retrofit declarations for form-encoded posts; both carry a timestamp and a signature field
     * alongside the ad log id.
     */
    interface Service {
        @POST("ad/event")
        @FormUrlEncoded
        fun adEvent(
            @Field("adLogId") adLogId: String,
            @Field("event") event: Int,
            @Field("timestamp") timestamp: Long,
            @Field("sign") sign: String,
            @Field("adPlatform") adPlatform: Int
        ): Call<Any>

        @POST("server/addoneylh")
        @FormUrlEncoded
        fun adResult(
            @Field("adLogId") adLogId: String,
            @Field("result") result: Int,
            @Field("extra") extra: String,
            @Field("timestamp") timestamp: Long,
            @Field("ylhsign") ylhsign: String
        ): Call<Any>
    }

    /**
     * Codes compared inside adEvent; the listener passes EVENT_SHOWN on expose and EVENT_CLICKED
     * on click.
     */
    const val EVENT_SHOWN = 1
    const val EVENT_CLICKED = 2
    const val EVENT_DOWNLOADED = 3
    const val EVENT_INSTALLED = 4

}
