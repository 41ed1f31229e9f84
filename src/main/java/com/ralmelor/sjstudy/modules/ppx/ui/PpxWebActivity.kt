/*
 * Hosts one WebView that loads the url argument, copies each page title into the title bar and
 * exposes a BasicJSInterface to page scripts. Back presses walk the WebView history before they
 * leave the activity.
 */
package com.ralmelor.sjstudy.modules.ppx.ui

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityPpxWebBinding

import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click

import me.dradalin.framework.consts.RouteConst
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.webview.BasicJSInterface

/**
 * 网页: 打开 url, 网页脚本通过 BasicJSInterface (名称为 h5 的 appName) 调用应用
 */
class PpxWebActivity : BindingActivity<ActivityPpxWebBinding>(R.layout.activity_ppx_web) {

    private val url by ArgumentString()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onSetupUI() {
        binding.title.ivBack.click { onBackPressed() }
        val web = binding.web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // With a WebViewClient set, link navigation stays inside this WebView instead of being
        // handed to another app.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null title clears the title text.
                binding.title.tvTitle.text = title
            }
        }
        // The name scripts see is h5AppName with a trailing "://" stripped, so a scheme-style
        // value registers as the bare scheme.
        web.addJavascriptInterface(BasicJSInterface(this, web), RouteConst.h5AppName.removeSuffix("://"))
        web.loadUrl(url)
    }

    override fun onBackPressed() {
        if (binding.web.canGoBack()) binding.web.goBack() else super.onBackPressed()
    }
}
