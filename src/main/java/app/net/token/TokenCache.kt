/*
 * Per-client token store: a private SharedPreferences file named from the client key (for key
 * image, token_prefs_image), mirrored in a concurrent in-memory map.
 */
package app.net.token

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

private const val TOKEN_PREFS_PREFIX = "token_prefs_"

class TokenCache(
    context: Context, clientKey: String, token: IfToken
) {
    val clientKey = clientKey
    val token = token
    val accessKeyName = token.accessKey
    val refreshKeyName = token.refreshKey

    val prefs =
        context.getSharedPreferences("$TOKEN_PREFS_PREFIX$clientKey", Context.MODE_PRIVATE)
    val cache = ConcurrentHashMap<String, String>()

    init {
        // Missing keys are seeded as empty strings.
        cache[accessKeyName] = prefs.getString(accessKeyName, "") ?: ""
        cache[refreshKeyName] = prefs.getString(refreshKeyName, "") ?: ""
    }
}
