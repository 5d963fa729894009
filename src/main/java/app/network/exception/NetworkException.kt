package app.network.exception

import java.io.IOException

/**
 * No response was received: the call failed with [cause].
 */
class NetworkException(cause: IOException) : Exception(cause.message, cause)
