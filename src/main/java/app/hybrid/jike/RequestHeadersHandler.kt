/*
 * Replies to a headers request by merging the client's header pair with the global headers and
 * dispatching them as a success payload.
 */
package app.hybrid.jike

import app.network.ApiClient
import app.hybrid.handler.HybridHost
import app.hybrid.handler.JsHybridHandler
import io.belvinor.android.webview.hybrid.method.HybridAction

class RequestHeadersHandler(host: HybridHost) : JsHybridHandler(host) {

    override fun handle(action: HybridAction) {
        // On a duplicate key the global headers win, since Map plus keeps the right-hand value.
        val headers = ApiClient.header().let { mapOf(it) } +
                ApiClient.apiService.clientConfig.globalHeaders.headers
        val payload = action.resolveSuccessPayload(headers)
        host.dispatch(payload)
    }
}
