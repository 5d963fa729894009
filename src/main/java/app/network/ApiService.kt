package app.network

import app.network.config.HttpConfig
import app.network.request.GetRequest
import app.network.request.PostRequest

/**
 * One named HTTP client of ApiClient; its requests use its [config], set once at start-up.
 */
class ApiService(val key: String) {
    var config: HttpConfig? = null

    val clientConfig: HttpConfig
        get() = checkNotNull(config) { "ApiService $key has no config" }

    fun <T : Any> get(path: String, clazz: Class<T>) = GetRequest(clientConfig, path, clazz)

    fun <T : Any> post(path: String, clazz: Class<T>) = PostRequest(clientConfig, path, clazz)

    inline fun <reified T : Any> post(path: String) = post(path, T::class.java)
}
