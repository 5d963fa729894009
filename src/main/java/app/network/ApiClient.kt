package app.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * The app's HTTP clients, one ApiService per key; the calls without a key use "default".
 */
object ApiClient {
    var gson: Gson = Gson()

    private val services = ConcurrentHashMap<String, ApiService>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun client(key: String): ApiService = services.getOrPut(key) { ApiService(key) }

    val apiService: ApiService
        get() = client("default")

    fun <T : Any> get(path: String, clazz: Class<T>) = apiService.get(path, clazz)

    fun <T : Any> get(path: String, clazz: KClass<T>) = apiService.get(path, clazz.java)

    fun <T : Any> post(path: String, clazz: Class<T>) = apiService.post(path, clazz)

    /**
     * Runs [block] on the main thread after [ms] milliseconds.
     */
    fun delay(ms: Long, block: () -> Unit) {
        mainHandler.postDelayed(block, ms)
    }

    /**
     * The default client's access-token header, its value empty while no token is stored.
     */
    fun header(): Pair<String, String> {
        val storage = checkNotNull(apiService.clientConfig.tokenStorage)
        return storage.accessKeyName to (storage.cache[storage.accessKeyName] ?: "")
    }
}
