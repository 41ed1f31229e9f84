/*
 * Exposes native helpers to JavaScript running in a WebView: device, session and user identifiers,
 * the API base URL from manifest metadata, request signing, package checks, navigation, status bar
 * styling and sharing. Methods that touch the activity's back stack or system UI post their work
 * with runOnUiThread. Sharing and routing run as coroutines in the activity's lifecycleScope, so
 * they are cancelled when the activity is destroyed. The class is open for extension with more
 * bridge methods.
 */
package me.dradalin.framework.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ezy.arch.router.Router
import ezy.handy.extension.meta
import ezy.ui.systemui.SystemUI
import kotlinx.coroutines.launch
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.network.HttpUtil
import me.dradalin.framework.network.Session
import me.dradalin.framework.util.RouteUtil
import org.json.JSONObject
import java.net.URI

open class BasicJSInterface(val activity: FragmentActivity, private val web: WebView = WebView(activity)) {

    @JavascriptInterface
    fun getDeviceId(): String {
        return Env.deviceId
    }

    @JavascriptInterface
    fun getToken(): String? {
        return Session.token?.token
    }

    @JavascriptInterface
    fun getUid(): String? {
        return UserData.value.userId
    }

    @JavascriptInterface
    fun getBaseUrl(): String? {
        return meta(activity, "API_BASE_URL")
    }

    @JavascriptInterface
    fun canGo(url: String): Boolean {
        var cannot = false
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val resolveInfos =
                activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfos == null || resolveInfos.isEmpty()) {
                cannot = true
            }
            !cannot
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    @JavascriptInterface
    fun isInstalled(applicationId: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and the
        // catch turns that into false.
        try {
            return activity.packageManager?.let {
                it.getPackageInfo(applicationId, 0) != null
            }!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    @JavascriptInterface
    fun sign(method: String, uri: String, hashBody: String): String {
        // Signs with the app's own API key, so the page can produce the same signatures that
        // native requests use.
        return HttpUtil.sign(Env.apiKey, method, URI(uri), hashBody)
    }

    @JavascriptInterface
    fun go(url: String?) {
        url?.let { Router.of(it).go(activity) }
    }

    @JavascriptInterface
    fun back() {
        activity.runOnUiThread {
            activity.onBackPressed()
        }
    }

    @JavascriptInterface
    fun close() {
        activity.finish()
    }

    @JavascriptInterface
    fun setStatusBarDarkFont(darkFont: String) {
        activity.runOnUiThread {
            // Only the exact string "1" selects dark status bar icons; any other value selects
            // light ones.
            SystemUI.statusBar(activity).dark(darkFont == "1")
        }
    }

    @JavascriptInterface
    fun shareImage(type: String, image: String) {
        // The task takes the image before the type, which is the reverse of this method's
        // parameter order.
        activity.lifecycleScope.launch { shareImageTask(this@BasicJSInterface, image, type) }
    }

    @JavascriptInterface
    fun sharePoster(type: String, poster: String, qrcode: String, title: String, desc: String) {
        activity.lifecycleScope.launch { sharePosterTask(this@BasicJSInterface, poster, title, desc, qrcode, type) }
    }

    @JavascriptInterface
    fun route(json: String) {
        activity.lifecycleScope.launch {
            // An empty string is ignored; a JSON object without a url key passes an empty string
            // to RouteUtil.route.
            if (json.isNotEmpty()) {
                val url = JSONObject(json).optString("url", "")
                RouteUtil.route(activity, url)
            }
        }
    }

    @JavascriptInterface
    fun playVideoAd(logId: String, adId: String, callback: String) {
    }
}
