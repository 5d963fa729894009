package app.common.ext

import app.launch.di.CoroutineUtils
import org.json.JSONObject

/**
 * Puts each value as it is (no wrapping), so a CharSequence such as Base64Text stays one.
 */
fun Map<String, *>.toJson(): JSONObject = JSONObject().also { json ->
    for ((key, value) in this) {
        json.put(key, value)
    }
}

fun Throwable.log() = CoroutineUtils.logError(this)
