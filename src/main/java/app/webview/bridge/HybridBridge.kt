package app.webview.bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.hybrid.handler.HybridHost
import app.hybrid.handler.JsHybridHandler
import app.hybrid.json.HybridJson
import app.hybrid.webui.WebUiHost
import io.belvinor.android.webview.hybrid.method.HybridAction

/**
 * A JavaScript interface added to the page as window.<jsName>. The page calls
 * `window.<jsName>.postMessage(actionJson)`; replies reach the page as a `<jsName>` event whose
 * detail is the action.
 */
abstract class HybridBridge(val webView: WebView) : HybridHost {

    private val handlers = mutableMapOf<String, JsHybridHandler>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun registerHandler(actionType: String, handler: JsHybridHandler) {
        handlers[actionType] = handler
    }

    override fun getWebUiHost(): WebUiHost? = null

    abstract fun getJsName(): String

    /** Called by the page on the JavaBridge thread; the handler runs on the main thread. */
    @JavascriptInterface
    fun postMessage(json: String?) {
        val action = HybridJson.fromJson(json, HybridAction::class.java) ?: return
        val handler = handlers[action.type] ?: return
        mainHandler.post { handler.handle(action) }
    }

    override fun dispatch(action: HybridAction) {
        val script = "window.dispatchEvent(new CustomEvent(\"${getJsName()}\", " +
                "{detail: ${HybridJson.gson.toJson(action)}}))"
        mainHandler.post { webView.evaluateJavascript(script, null) }
    }
}
