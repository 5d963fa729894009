/*
 * Bridge whose getJsName returns JikeHybrid and which maps five action names to handlers. Each
 * handler is built with this bridge as its host, and all of them are registered at construction.
 * Handlers that touch the UI go through webUiHost, which stays null until set, so before that
 * those actions do nothing.
 */
package app.hybrid.jike

import android.webkit.WebView
import app.hybrid.handler.JsHybridHandler
import app.hybrid.webui.WebUiHost
import app.webview.bridge.HybridBridge

class MainHybridBridge(webView: WebView) : HybridBridge(webView) {

    val handlers: Map<String, JsHybridHandler> = mapOf(
        "request_headers" to RequestHeadersHandler(this),
        "rg_webview_ui_config" to WebUiConfigHandler(this),
        "rg_close" to CloseHandler(this),
        "rg_toast" to ToastHandler(this),
        "rg_open_webview" to OpenWebViewHandler(this),
    )

    @JvmField
    var webUiHost: WebUiHost? = null

    /**
     * Runs after handlers is initialized, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        handlers.forEach { (actionName, handler) ->
            registerHandler(actionName, handler)
        }
    }

    override fun getWebUiHost(): WebUiHost? = webUiHost

    override fun getJsName(): String = "JikeHybrid"
}
