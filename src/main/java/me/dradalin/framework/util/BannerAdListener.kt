package me.dradalin.framework.util

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.elvishew.xlog.XLog

/**
 * Banner 广告加载回调: 加载成功后把广告放进 container, 失败时 container 保持为空
 */
class BannerAdListener(private val container: ViewGroup, private val activity: AppCompatActivity) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        XLog.d("bannerAd [$code]$message")
        container.removeAllViews()
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        ads.firstOrNull()?.let {
            container.removeAllViews()
            container.addView(it.expressAdView)
        }
    }
}
