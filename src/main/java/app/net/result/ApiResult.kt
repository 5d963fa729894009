/*
 * Mutable holder for the outcome of one HTTP call; success and failure fill it in place and return
 * the same instance for chaining.
 */
package app.net.result

import okhttp3.Call
import okhttp3.Response

class ApiResult<T> {
    var data: T? = null
    var error: Throwable? = null
    var response: Response? = null
    var request: Call? = null
    var bytes: ByteArray? = null
    fun code(): Int {
        // 0 means no response arrived, since failure accepts a null response.
        return response?.code ?: 0
    }

    fun success(call: Call, response: Response, bytes: ByteArray?, data: T?): ApiResult<T> {
        this.request = call
        this.response = response
        this.bytes = bytes
        this.data = data
        return this
    }

    fun failure(call: Call, response: Response?, bytes: ByteArray?, error: Throwable): ApiResult<T> {
        this.request = call
        this.response = response
        this.bytes = bytes
        this.error = error
        return this
    }
}
