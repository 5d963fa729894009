package app.webview.chrome

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import io.belvinor.android.webview.page.FileValueCallbackActivity

/**
 * Hands a page's file input to FileValueCallbackActivity, which picks a document and returns it
 * through the callback.
 */
open class FileChooserWebChromeClient : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        FileValueCallbackActivity.filePathCallback = filePathCallback
        val intent = Intent(webView.context, FileValueCallbackActivity::class.java)
            .putExtra("data", fileChooserParams.createIntent())
        webView.context.startActivity(intent)
        return true
    }
}
