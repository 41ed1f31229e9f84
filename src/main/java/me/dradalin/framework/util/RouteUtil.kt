package me.dradalin.framework.util

import android.content.Context
import android.util.Log
import ezy.arch.router.Router
import java.net.URLEncoder

object RouteUtil {
    @JvmStatic
    fun route(context: Context, url: String) {
        if(url.isBlank())
            return
        Log.e("Route--->", url)
        // contains("http") guarantees at least four characters, so substring(0,4) stays in range;
        // "https" links match as well.
        if (url.contains("http") && url.substring(0,4) == "http") {
            routeH5(context, url)
            return
        }
        if(url.contains("wayn://")){
            routeResult(context,url.replace("wayn://",""))
        }else {
            routeResult(context, url)
        }
    }

    @JvmStatic
    fun routeResult(context: Context, url: String) {
        Router.of(url).go(context)
    }

    @JvmStatic
    fun routeH5(context: Context, url: String) {
        val encodedUrl = URLEncoder.encode(url, "utf-8")
        Router.of("ppx/web?url=$encodedUrl").go(context)
    }
}
