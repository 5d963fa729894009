/*
 * Lets handlers send actions back through dispatch and reach the web UI host, which may be null.
 */
package app.hybrid.handler

import app.hybrid.webui.WebUiHost
import io.belvinor.android.webview.hybrid.method.HybridAction

interface HybridHost {
    fun dispatch(action: HybridAction)
    fun getWebUiHost(): WebUiHost?
}
