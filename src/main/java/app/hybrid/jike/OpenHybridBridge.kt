/*
 * Bridge that registers no handlers of its own; getJsName returns JikeOpenHybrid.
 */
package app.hybrid.jike

import android.webkit.WebView
import app.webview.bridge.HybridBridge

class OpenHybridBridge(webView: WebView) : HybridBridge(webView) {

    override fun getJsName(): String {
        return "JikeOpenHybrid"
    }
}
