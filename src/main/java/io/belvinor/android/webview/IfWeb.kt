/*
 * Wraps an Android WebView taken from a Builder, whose webView must be set before construction
 * because every method reads it through requireWebView. The constructor copies the view's settings
 * and context into a WebViewConfig and applies fixed settings. It then removes some named
 * JavaScript interfaces and installs wrapped chrome and page clients. If the activity is a
 * LifecycleOwner, the instance registers itself, so the activity's pause, resume and destroy
 * events reach the WebView.
 */
package io.belvinor.android.webview

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.launch.di.CoroutineUtils
import app.hybrid.jike.MainHybridBridge
import app.hybrid.jike.OpenHybridBridge
import app.webview.chrome.DelegatingWebChromeClient
import app.webview.chrome.FileChooserWebChromeClient
import app.webview.client.DelegatingWebViewClient
import app.webview.client.MailAwareWebViewClient
import app.hybrid.webui.WebUiHost
import app.hybrid.settings.DefaultWebViewConfig
import app.hybrid.settings.WebViewConfig

/**
 * Suppressed because the init block hands this to the lifecycle before construction finishes.
 */
@Suppress("LeakingThis")
class IfWeb(builder: Builder) : LifecycleObserver {

    //region public
    fun getWebView(): WebView = builder.requireWebView()
    //endregion public

    //region private
    private val builder = builder
    private val activity = builder.activity
    /**
     * Falls back to a DefaultWebViewConfig when the builder left webConfig null.
     */
    private val webConfig: WebViewConfig = builder.webConfig ?: DefaultWebViewConfig()

    init {
        // Must run first, because the settings block below reads webConfig.settings.
        getWebView().run {
            // Points the config at this view's own WebSettings and context, so the settings block
            // below changes this view.
            webConfig.settings = settings
            webConfig.context = context
        }
        webConfig.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setLoadWithOverviewMode(true)
            setGeolocationEnabled(true)
            // Allow passive http resources (images, media) inside https pages
            setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            // A null user agent makes WebSettings use the system default string.
            userAgentString = null
            @Suppress("DEPRECATION")
            savePassword = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // Let media play without a user gesture
            setMediaPlaybackRequiresUserGesture(false)
        }
        getWebView().run {
            // Drops these named JavaScript interfaces so page scripts cannot reach objects under
            // those names.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
        }
        // The builder's client, or a new FileChooserWebChromeClient when none was set, is wrapped
        // in DelegatingWebChromeClient; the page client below follows the same pattern with
        // MailAwareWebViewClient.
        getWebView().webChromeClient =
            DelegatingWebChromeClient(builder.webChromeClient ?: FileChooserWebChromeClient())
        getWebView().webViewClient =
            DelegatingWebViewClient(builder.webViewClient ?: MailAwareWebViewClient())

        // Activities that are not a LifecycleOwner get no automatic calls, so onPause, onResume
        // and onDestroy then run only if called directly.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        with(getWebView()) {
            // A failure while tearing down the view is logged instead of escaping the lifecycle
            // callback.
            runCatching {
                removeAllViews()
                destroy()
            }.onFailure { e ->
                CoroutineUtils.logError(e)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        getWebView().onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        getWebView().run {
            onResume()
            // resumeTimers restarts JavaScript timers for every WebView in the process, not just
            // this one.
            resumeTimers()
        }
    }

    class Builder(var activity: Activity) {

        //region builder properties
        internal var webConfig: WebViewConfig? = null
        /**
         * Reading this before assignment throws UninitializedPropertyAccessException, so it must
         * be set before IfWeb is built.
         */
        internal lateinit var webView: WebView
        internal var webViewClient: WebViewClient? = null
        internal var webChromeClient: WebChromeClient? = null
        internal var webUiHost: WebUiHost? = null
        internal var urlFilter: (String) -> Boolean = DefaultUrlFilter
        internal var hybridBridge: MainHybridBridge? = null
        internal var openHybridBridge: OpenHybridBridge? = null
        //endregion builder properties

        fun requireWebView(): WebView = webView

        /**
         * Default filter that returns false for any URL.
         */
        private object DefaultUrlFilter : (String) -> Boolean {
            override fun invoke(url: String): Boolean = false
        }
    }
}

/** The page's web view, as callers read it. */
val IfWeb.webView: WebView get() = getWebView()
