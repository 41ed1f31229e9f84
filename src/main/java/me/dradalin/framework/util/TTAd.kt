/*
 * Wraps the ad SDK to show reward video, feed and banner ads. Each show method builds an AdSlot,
 * creates a loader tied to the activity and hands the load to a listener. For reward video, the
 * SDK callbacks write a shared local result string. The close handler polls that string before it
 * reports back through the caller's callback, and clicks, completed playback and reward checks are
 * also reported to AdService. The constants at the end give the result strings and the integer
 * event codes that these callbacks pass around.
 */
package me.dradalin.framework.util

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvishew.xlog.XLog
import ezy.handy.extension.toast
import kotlinx.coroutines.delay
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.api.AdService
import me.dradalin.framework.data.AdResultInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import org.json.JSONObject

object TTAd {

    /**
     * Asks the SDK for the permissions it needs, when it needs them; showBannerExpressAd makes the
     * same call on its own.
     */
    fun requestPermission(context: Context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    /**
     * Loads and shows one reward video, and hands the final result string and the given id to
     * callback when the ad closes or fails to load. The id also goes into the slot's media extra
     * as JSON, for example {"id":"42"}.
     */
    fun showRewardAd(activity: AppCompatActivity, codeId: String, id: String, callback: (AdResultInfo) -> Unit) {
        XLog.e("rewardVideoAd ====>  user.uid = " + UserData.value.userId)
        val userId = UserData.value.userId
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        val extra = JSONObject().apply {
            put("id", id)
        }
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)/* 期望视频的尺寸 */
            .setUserID(userId)
            .setOrientation(1)/* 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL */
            .setMediaExtra(extra.toString())
            .build()
        // Turns SDK events into server calls on the UI thread. Only EVENT_CLICKED sends a request,
        // so shown, downloaded and installed events stop here.
        val onEvent: (Int) -> Unit = { event ->
            activity.runOnUiThread {
                when (event) {
                    EVENT_CLICKED -> API.get<AdService>().adClick(id).asResult { }
                }
            }
        }

        // Shared by the SDK callbacks and the close coroutine. It starts as RESULT_UNKNOWN and is
        // set by onVideoComplete or onRewardVerify, and the later call wins. So a failed verify
        // that comes after completion leaves RESULT_VERIFY_FAILED.
        var result = RESULT_UNKNOWN
        // Set on the first close so that a repeated onAdClose cannot start a second polling
        // coroutine and report the result twice.
        var isClosed = false
        ttan.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                XLog.d("rewardVideoAd [$code]${message}")
                // launchWhenResumed holds the callback and the toast until the activity is
                // resumed. The result is still RESULT_UNKNOWN here, because the load failed and no
                // ad listener was ever set.
                activity.lifecycleScope.launchWhenResumed {
                    XLog.e("rewardVideoAd error ===> ${result}")
                    callback(AdResultInfo(result, false, id))
                    activity.toast("视频正在准备中，请稍后再试")
                }
            }

            override fun onRewardVideoCached() {
                XLog.d("rewardVideoAd video cached");
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                XLog.d("rewardVideoAd loaded")
                ad.setShowDownLoadBar(true)
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow(){
                        XLog.d("rewardVideoAd show")
                        onEvent(EVENT_SHOWN)
                    }
                    override  fun onAdVideoBarClick(){
                        XLog.d("rewardVideoAd bar click")
                        onEvent(EVENT_CLICKED)
                    }
                    override  fun onAdClose(){
                        if (isClosed) return

                        XLog.d("rewardVideoAd close")
                        isClosed = true

                        // Polls once a second, up to 10 times, so that a late onRewardVerify or
                        // onVideoComplete can still set the result. If the result is already set,
                        // the loop is skipped. If it never arrives, the callback gets
                        // RESULT_UNKNOWN after about 10 seconds.
                        activity.lifecycleScope.launchWhenResumed {
                            var i = 10
                            XLog.e("rewardVideoAd close ===> ${i}, ${result}")
                            while (result == RESULT_UNKNOWN && i > 0) {
                                delay(1000)
                                i--
                                XLog.e("rewardVideoAd close ===> ${i}, ${result}")
                            }
                            callback(AdResultInfo(result, false, id))
                        }
                    }
                    override fun onVideoComplete(){
                        XLog.d("rewardVideoAd complete")
                        result = RESULT_OK
                        // Reports finished playback to the server. The response is ignored.
                        API.get<AdService>().adPlayFinish(id).asResult { }
                    }
                    override fun onVideoError(){
                        XLog.d("rewardVideoAd error")
                    }
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String){
                        XLog.d("rewardVideoAd verify:$rewardVerify, amount:$rewardAmount, name:$rewardName")
                        // A false rewardVerify overrides an earlier RESULT_OK from
                        // onVideoComplete.
                        result = if (rewardVerify) RESULT_OK else RESULT_VERIFY_FAILED
                        activity.runOnUiThread {
                            // The reward is reported whether or not verification passed. The
                            // request is started from the UI thread, like the click request.
                            API.get<AdService>().adReward(id).asResult { }
                        }
                    }

                    override fun onSkippedVideo() {
                        XLog.d("onSkippedVideo skipped")
                    }
                })
                // Download callbacks feed the same onEvent, which ignores the download and install
                // codes.
                ad.setDownloadListener(DefaultDownloadListener(onEvent))
                ad.showRewardVideoAd(activity)
            }
        })
    }

    /**
     * 信息流广告
     */
    fun showFeedAd(activity: AppCompatActivity, codeId: String, container: ViewGroup) {

        // Asks for a single ad at a 250x200 express view size.
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(250f, 200f)
            .setImageAcceptedSize(640, 320)
            .setAdCount(1)
            .build()

        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        // Clears the container before loading, so the views of any earlier ad are removed first.
        container.removeAllViews()
        ttan.loadNativeExpressAd(slot, FeedAdListener(activity, container))
    }

    /**
     * Logs changes in download state, and forwards finished downloads and installs to onEvent as
     * EVENT_DOWNLOADED and EVENT_INSTALLED.
     */
    class DefaultDownloadListener(private val onEvent: (Int) -> Unit) : TTAppDownloadListener {
        /**
         * Limits the "downloading" log to one line per run of active downloading. Going back to
         * idle resets it.
         */
        private var hasShowDownloadActive = false

        override fun onIdle() {
            hasShowDownloadActive = false
        }

        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            if (!hasShowDownloadActive) {
                hasShowDownloadActive = true
                XLog.d("下载中，点击下载区域暂停")
            }
        }

        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            XLog.d("下载暂停，点击下载区域继续")
        }

        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            XLog.d("下载失败，点击下载区域重新下载")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            XLog.d("下载完成，点击下载区域重新下载")
            onEvent(EVENT_DOWNLOADED)
        }

        override fun onInstalled(fileName: String, appName: String) {
            XLog.d("安装完成，点击下载区域打开")
            onEvent(EVENT_INSTALLED)
        }
    }

    /**
     * Loads one banner whose express width is the screen width in pixels. The media extra carries
     * the platform and the app version name as JSON.
     */
    fun showBannerExpressAd(context: AppCompatActivity, codeId: String, container: ViewGroup) {
        XLog.d("showBannerAd, codeId = $codeId")

        val ttan = TTAdSdk.getAdManager().createAdNative(context)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context)

        ttan.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(context.resources.displayMetrics.widthPixels.toFloat(), 0f)
                .setImageAcceptedSize(640, 100)
                .setAdCount(1)
                .setMediaExtra("{\"platform\":\"android\",\"appVersion\":\"${Env.versionName}\"}")
                .build(),
            BannerAdListener(container, context)
        )
    }

    const val API_PWDKEY_STRING_1 = "API_PWDKEY_PLACEHOLDER"

    /**
     * Result strings that showRewardAd passes to callback through AdResultInfo.
     */
    const val RESULT_ERROR = "error"
    const val RESULT_OK = "ok"
    const val RESULT_UNKNOWN = "unknown"
    const val RESULT_VERIFY_FAILED = "verify-failed"

    /**
     * Event codes passed to onEvent by the ad and download listeners.
     */
    const val EVENT_SHOWN = 1
    const val EVENT_CLICKED = 2
    const val EVENT_DOWNLOADED = 3
    const val EVENT_INSTALLED = 4
}
