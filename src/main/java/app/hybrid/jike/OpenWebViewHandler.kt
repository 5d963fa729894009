/*
 * Maps the action payload to a HybridOpenWebView and asks the web UI host, if any, to open its
 * url.
 */
package app.hybrid.jike

import app.hybrid.handler.HybridHost
import app.hybrid.handler.JsHybridHandler
import app.hybrid.json.HybridJson
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.jkhybrid.HybridOpenWebView

class OpenWebViewHandler(host: HybridHost) : JsHybridHandler(host) {

    override fun handle(action: HybridAction) {
        // A payload that HybridJson cannot map returns null, so the action is dropped.
        val openWebView = HybridJson.convert(action.payload, HybridOpenWebView::class.java) ?: return
        host.getWebUiHost()?.openUrl(openWebView.url)
    }
}
