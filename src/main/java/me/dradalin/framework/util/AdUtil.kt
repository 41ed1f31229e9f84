/*
 * Requests an ad for an event and shows it as a rewarded video. getAdParaInfo collects device and
 * app details, which are passed in order to AdService.adIdVideo. The adPlatform in the reply picks
 * the ad SDK: 1 for TTAd and 2 for TencentAd. When the ad returns "ok" or "verify-failed",
 * showResult reports the close to the server and only then calls the caller's callback.
 */
package me.dradalin.framework.util

import android.annotation.SuppressLint
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import me.dradalin.framework.Env
import me.dradalin.framework.api.AdService
import me.dradalin.framework.data.AdParaInfo
import me.dradalin.framework.data.AdResultInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

object AdUtil {
    /**
     * The callback is never called if adPlatform is neither 1 nor 2, or if the ad result is
     * anything other than the two accepted strings.
     */
    fun loadAdResult(context: AppCompatActivity, eventId: Int, callback: (AdResultInfo) -> Unit) {
        val ppxAdPara = getAdParaInfo(context, eventId)
        API.get<AdService>().adIdVideo(ppxAdPara.eventId, ppxAdPara.hasRootRights, ppxAdPara.idfa, ppxAdPara.imei, ppxAdPara.androidId, ppxAdPara.oaid, ppxAdPara.appVersion,
                ppxAdPara.os, ppxAdPara.osVersion, ppxAdPara.device, ppxAdPara.network, ppxAdPara.pixel, ppxAdPara.clientTime)
                .asResult(context) { ppxAdInfo ->
                    if (ppxAdInfo.adPlatform == 1) {
                        TTAd.showRewardAd(context, ppxAdInfo.positionId, ppxAdInfo.id) {
                            if (it.result == "ok" || it.result == "verify-failed") {
                                showResult(context, ppxAdInfo.id, it, callback)
                            }
                        }
                    } else if (ppxAdInfo.adPlatform == 2) {
                        TencentAd.showRewardAd(context, ppxAdInfo.positionId, ppxAdInfo.id) {
                            if (it.result == "ok" || it.result == "verify-failed") {
                                showResult(context, ppxAdInfo.id, it, callback)
                            }
                        }
                    }
                }
    }

    /**
     * transId!! throws if the ad result carries no transaction id. The callback gets a new
     * AdResultInfo that keeps the original result and id, with true and an empty string in the
     * other two positions.
     */
    fun showResult(context: AppCompatActivity, id: String, adResultInfo: AdResultInfo, callback: (AdResultInfo) -> Unit) {
        API.get<AdService>().adClose(id, adResultInfo.transId!!).asResult(context) {
            callback(AdResultInfo(adResultInfo.result, true, adResultInfo.id, ""))
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAdParaInfo(activity: AppCompatActivity, eventId: Int): AdParaInfo {
        val imei =  Env.deviceId
        val androidId =  Env.androidId
        var appVersion = Env.versionName
        var os = "Android"
        var osVersion = "Android " + Build.VERSION.RELEASE
        val device = Build.MODEL
        // The network codes 1 to 4 map to names, and any other code is reported as "4g".
        var networkName = when(AdvertUtil.getNetworkType(activity)) {
            1->"3g"
            2->"4g"
            3->"5g"
            4->"wifi"
            else->"4g"
        }
        // The height comes before the width, for example "2340*1080".
        val resolution = "${activity.resources.displayMetrics.heightPixels}*${activity.resources.displayMetrics.widthPixels}"
        // The arguments follow the order used by adIdVideo: hasRootRights is always 0, idfa and
        // oaid are empty, and clientTime is the epoch time in milliseconds.
        return AdParaInfo(eventId, 0, "", imei, androidId, "", appVersion, os, osVersion, device, networkName, resolution, System.currentTimeMillis())
    }
}
