package app.util

import app.log.Logger

/** Debug log through the app's logger. */
fun logD(message: String) = Logger.proxy.logDebug(message)
