/*
 * Forwards progress, title and file chooser callbacks to the wrapped client; any other callback
 * gets WebChromeClient's default and never reaches it.
 */
package app.webview.chrome

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Forwards to the wrapped client. */
class DelegatingWebChromeClient(private val delegate: WebChromeClient) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) =
        delegate.onProgressChanged(view, newProgress)

    override fun onReceivedTitle(view: WebView, title: String) =
        delegate.onReceivedTitle(view, title)

    /**
     * Returns the wrapped client's answer, so it alone must settle filePathCallback when it claims
     * the request.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean = delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)
}
