/*
 * Forwards URL loading and page start and finish callbacks to the wrapped client; other callbacks
 * keep WebViewClient's defaults.
 */
package app.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Forwards to the wrapped client. */
class DelegatingWebViewClient(private val delegate: WebViewClient) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        delegate.shouldOverrideUrlLoading(view, request)

    /**
     * Forwarded as well, so a wrapped client overriding only this string overload, like
     * MailAwareWebViewClient, still decides when it is called.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        delegate.shouldOverrideUrlLoading(view, url)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) =
        delegate.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView, url: String) =
        delegate.onPageFinished(view, url)
}
