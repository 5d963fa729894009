package app.network.model

/**
 * The headers a request sends; a request starts from its config's global headers.
 */
class RequestHeaders {
    val headers = LinkedHashMap<String, String>()

    fun putAll(other: RequestHeaders) {
        headers.putAll(other.headers)
    }
}
