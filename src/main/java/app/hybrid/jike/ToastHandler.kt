/*
 * Shows a toast from the action's payload through the web UI host. The length is chosen from the
 * payload's duration.
 */
package app.hybrid.jike

import android.widget.Toast
import app.hybrid.handler.HybridHost
import app.hybrid.handler.JsHybridHandler
import app.hybrid.json.HybridJson
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.jkhybrid.HybridToast

class ToastHandler(host: HybridHost): JsHybridHandler(host) {
    override fun handle(action: HybridAction) {
        // Any throwable, from mapping or from the host call, is swallowed, so the action ends
        // quietly.
        try {
            val hybridToast = HybridJson.convert(action.payload, HybridToast::class.java)?:return
            // Duration 2000 gives LENGTH_SHORT and 2001 gives LENGTH_LONG, since only values
            // strictly above 2000 count as long.
            host.getWebUiHost()?.showToast(hybridToast.message, if (hybridToast.duration > 2000) {
                Toast.LENGTH_LONG
            } else Toast.LENGTH_SHORT)
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
