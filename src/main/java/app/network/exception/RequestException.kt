package app.network.exception

/**
 * A response was received but could not be used (an error code or an unparseable body).
 */
class RequestException(message: String) : Exception(message)
