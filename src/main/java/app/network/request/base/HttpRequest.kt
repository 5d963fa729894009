/*
 * Base of both request types. The constructor merges global headers and params from HttpConfig and
 * resolves the URL, and callers can then chain addParam. execute asks the subclass for a body and
 * a Request, runs the call synchronously on the configured OkHttpClient, and turns the outcome
 * into an ApiResult through parseResponse.
 */
package app.network.request.base

import app.launch.di.fromJson
import app.net.result.ApiResult
import app.network.ApiClient
import app.network.config.HttpConfig
import app.network.exception.NetworkException
import app.network.exception.RequestException
import app.network.model.HttpMethod
import app.network.model.RequestHeaders
import app.network.model.RequestParams
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.ByteArrayInputStream
import java.io.IOException

abstract class HttpRequest<T: Any, R> constructor(
    val config: HttpConfig, url: String, val responseClass: Class<T>) {
    /**
     * Set only by execute, so reading request or call before execute runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: Request
    lateinit var call: Call
    val params = RequestParams()
    val headers = RequestHeaders()
    private val okHttpClient: OkHttpClient
    var url: String
    var tag: Any = Any()

    abstract fun buildRequest(body: RequestBody?): Request
    abstract fun buildBody(): RequestBody?

    init {
        headers.putAll(config.globalHeaders)
        params.putAll(config.globalParams)
        // Runs after the globals are merged, so the interceptor sees them and can change them.
        config.interceptor?.invoke(headers, params)
        okHttpClient = config.okClient
        this.url = if (url.startsWith("http")) url else config.endpoint + url
    }

    fun execute(): ApiResult<T> {
        val body = buildBody()
        request = buildRequest(body)
        call = okHttpClient.newCall(request)
        val result: ApiResult<T> = try {
            val response = call.execute()
            val bytes = response.body?.bytes()
            parseResponse(call, response, bytes)
        } catch (e: IOException) {
            // Only an IOException becomes a failure result, with no response or bytes. Other
            // exceptions propagate and skip the callback.
            ApiResult<T>().failure(call, null, null, NetworkException(e))
        }
        // The callback receives successes and failures alike.
        config.callback?.invoke(result)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> addParam(key: String, value: V?): R {
        params.urlParams[key] = value
        // The cast relies on R being the subclass itself, as GetRequest and PostRequest declare
        // it, which lets calls chain.
        return this as R
    }

    abstract val method: HttpMethod

    @Suppress("UNCHECKED_CAST")
    fun parseResponse(
        call: Call,
        response: Response,
        bytes: ByteArray?
    ): ApiResult<T> {
        when (val code = response.code) {
            // 404 is tested before the 4xx range, so it reports "server error". The order of the
            // branches decides which message a code gets.
            404, in 500..600 -> return errorResult(call, response, bytes, "server error")
            in 400..499 -> return errorResult(call, response, bytes, "server exception")
            204 -> return ApiResult<T>().success(call, response, null, null)
            !in 200..299 -> return errorResult(call, response, bytes, "network error")
            else -> if (method.ignoreResponseBody()) {
                return ApiResult<T>().success(call, response, null, null)
            }
        }
        val content = when (bytes) {
            null -> null
            else -> when (responseClass) {
                String::class.java -> String(bytes, Charsets.UTF_8)
                ByteArray::class.java -> bytes
                else -> try {
                    ApiClient.gson.fromJson(ByteArrayInputStream(bytes), responseClass)
                } catch (e: Exception) {
                    return ApiResult<T>().failure(call, response, bytes, e)
                }
            }
        } as T?
        when (content) {
            // A missing body, or a decode that yields null, counts as a failure.
            null -> return errorResult(call, response, bytes, "data deserialize error")
            else -> return ApiResult<T>().success(call, response, bytes, content)
        }
    }

    fun <T : Any> errorResult(call: Call, response: Response, bytes: ByteArray?, msg: String): ApiResult<T> {
        // For example, "server error, code: 503", then a newline and the URL of the sent request,
        // which for a GET includes its query.
        val msg = "$msg, code: ${response.code}\n url: ${call.request().url}"
        val e: Throwable = RequestException(msg)
        return ApiResult<T>().failure(call, response, bytes, e)
    }
}
