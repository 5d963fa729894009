/*
 * Base for handlers that each react to one incoming hybrid action through the host they hold.
 */
package app.hybrid.handler

import io.belvinor.android.webview.hybrid.method.HybridAction

abstract class JsHybridHandler(var host: HybridHost) {
    abstract fun handle(action: HybridAction)
}
