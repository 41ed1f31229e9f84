/*
 * Shows an express feed ad in a container. On load, the first ad's view replaces whatever the
 * container held, and an empty list leaves the container untouched. A load error logs the code and
 * message and empties the container.
 */
package me.dradalin.framework.util

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.elvishew.xlog.XLog

/**
 * 信息流广告加载回调: 加载成功后把第一条广告放进 container, 失败时 container 保持为空
 */
open class FeedAdListener(private val activity: AppCompatActivity, private val container: ViewGroup) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        XLog.d("feedAd [$code]$message")
        container.removeAllViews()
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        ads.firstOrNull()?.let {
            container.removeAllViews()
            container.addView(it.expressAdView)
        }
    }
}
