package com.valvilia.nu.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valvilia.nu.di.module.ApiConfiguration
import com.valvilia.nu.ui.base.inject.BaseInjectActivity

/**
 * Shows the customer's account page of the shop; a logged-in customer's key (extra "apiKey") goes
 * with the request, so the page knows him.
 */
class ActivityWebView : BaseInjectActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(WebAppInterface(this), "Android")
        webView.webViewClient = WebViewClient()

        val headers = HashMap<String, String>()
        if (intent.getBooleanExtra("isLogged", false)) headers["Authorization"] = "Bearer ${intent.getStringExtra("apiKey")}"
        webView.loadUrl(ApiConfiguration.API_URL + ACCOUNT_PAGE, headers)
    }

    companion object {
        const val ACCOUNT_PAGE = "account"
    }
}
