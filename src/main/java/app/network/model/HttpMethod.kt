package app.network.model

enum class HttpMethod {
    GET, POST;

    /**
     * GET and POST responses both carry a body to parse.
     */
    fun ignoreResponseBody(): Boolean = false
}
