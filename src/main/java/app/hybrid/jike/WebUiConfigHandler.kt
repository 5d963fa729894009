/*
 * Applies a WebUiParam read from the payload to the web UI host. It sets header and footer
 * visibility, optional header colors, long press, the share icon and pan-back. A failed parse or a
 * missing host ends the call before anything changes.
 */
package app.hybrid.jike

import android.view.View
import app.hybrid.handler.HybridHost
import app.hybrid.handler.JsHybridHandler
import app.hybrid.json.HybridJson
import app.hybrid.webui.WebUiHost
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiParam

class WebUiConfigHandler(host: HybridHost) : JsHybridHandler(host) {

    override fun handle(action: HybridAction) {
        // The catch and the elvis both lead to return, so an exception and a null result are
        // treated alike.
        val webUiParam: WebUiParam = try {
            HybridJson.convert(action.payload, WebUiParam::class.java)
        } catch (e: Throwable) { null } ?: return
        val webUiHost: WebUiHost = host.getWebUiHost() ?: return
        webUiHost.apply {
            setHeaderVisibility(if (webUiParam.displayHeader()) View.VISIBLE else View.GONE)
            setFooterVisibility(if (webUiParam.displayFooter()) View.VISIBLE else View.GONE)
            // Each color is set only when the param reports a custom value, so the host otherwise
            // keeps its current color.
            if (webUiParam.hasCustomHeaderForegroundColor())
                setHeaderForegroundColor(webUiParam.headerForegroundColor())
                if (webUiParam.hasCustomHeaderBackgroundColor())
                    setHeaderBackgroundColor(webUiParam.headerBackgroundColor())
            // The param carries disable flags, so they are negated for the enable setters.
            setLongPressEnabled(!webUiParam.disableLongPress())
            setHeaderShareIconVisible(webUiParam.displayHeaderShareIcon())
            setPanBackEnabled(!webUiParam.disablePanBack())
        }
    }

}
