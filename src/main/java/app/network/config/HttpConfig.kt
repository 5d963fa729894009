package app.network.config

import app.net.result.ApiResult
import app.net.token.TokenCache
import app.network.model.RequestHeaders
import app.network.model.RequestParams
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * What every request of one ApiService shares: the endpoint its paths are resolved against, the
 * OkHttp client, global headers and params, and the handler each result is reported to.
 */
class HttpConfig private constructor(
    val endpoint: String,
    val okClient: OkHttpClient,
    val globalHeaders: RequestHeaders,
    val globalParams: RequestParams,
    val interceptor: ((RequestHeaders, RequestParams) -> Unit)?,
    val callback: ((ApiResult<*>) -> Unit)?,
    val tokenStorage: TokenCache?,
) {

    class Builder {
        private var endpoint = ""
        var tokenStorage: TokenCache? = null
            private set
        private var authenticator: Authenticator? = null
        private val interceptors = mutableListOf<Interceptor>()
        private val clientConfigs = mutableListOf<(OkHttpClient.Builder) -> OkHttpClient.Builder>()
        private val requestHeaders = RequestHeaders()
        var responseHandler: ((ApiResult<*>) -> Unit)? = null

        fun baseUrl(url: String) = apply { endpoint = url }

        fun setTokenStorage(storage: TokenCache) = apply { tokenStorage = storage }

        /** An OkHttp application interceptor, run in the order added. */
        fun addInterceptor(interceptor: Interceptor) = apply { interceptors += interceptor }

        /** The OkHttp authenticator that answers a 401. */
        fun setAuthenticator(authenticator: Authenticator) = apply { this.authenticator = authenticator }

        /** A change to the OkHttp client builder, applied in the order added. */
        fun addClientConfig(config: (OkHttpClient.Builder) -> OkHttpClient.Builder) = apply { clientConfigs += config }

        fun setRequestHeaders(headers: Map<String, String>) = apply { requestHeaders.headers.putAll(headers) }

        fun build(): HttpConfig {
            var clientBuilder = OkHttpClient.Builder()
            interceptors.forEach { clientBuilder.addInterceptor(it) }
            authenticator?.let { clientBuilder.authenticator(it) }
            clientConfigs.forEach { clientBuilder = it(clientBuilder) }
            return HttpConfig(endpoint, clientBuilder.build(), requestHeaders, RequestParams(), null, responseHandler, tokenStorage)
        }
    }
}
