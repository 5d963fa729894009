package app.launch.di

import app.network.model.RequestHeaders
import okhttp3.Request

/**
 * Sets every header of [headers] on this request.
 */
fun Request.Builder.applyHeaders(headers: RequestHeaders) {
    headers.headers.forEach { (name, value) -> header(name, value) }
}
