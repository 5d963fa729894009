package app.net.result

import m.f_2
import okhttp3.Response

class ApiResult<T> {
    var value: T? = null
    var error: Throwable? = null
    var response: Response? = null
    var request: f_2? = null
    var bytes: ByteArray? = null
    /**
     * Returns 0 when no response was received, for example on a network error.
     */
    fun code(): Int {
        return response?.code ?: 0
    }
}
