/*
 * Closes the web UI through the host when one is set; the action's payload is never read, and
 * nothing happens when the host has no web UI.
 */
package app.hybrid.jike

import app.hybrid.handler.HybridHost
import app.hybrid.handler.JsHybridHandler
import io.belvinor.android.webview.hybrid.method.HybridAction

class CloseHandler(host: HybridHost): JsHybridHandler(host) {
    override fun handle(action: HybridAction) {
        host.getWebUiHost()?.close()
    }
}
