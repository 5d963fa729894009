/*
 * Holds one client's token settings, storage and refresh coordination; attachTokens copies the
 * cached token values onto a request as headers.
 */
package app.net.token

import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

class TokenHelper(
    val clientKey: String, val token: IfToken, val tokenCache: TokenCache
) {
    /**
     * A helper for the storage's own client key and token names.
     */
    constructor(tokenCache: TokenCache) : this(tokenCache.clientKey, tokenCache.token, tokenCache)

    // 刷新控制
    internal val refreshing = AtomicBoolean(false)
    /**
     * refreshing and lock coordinate every caller that uses this helper instance.
     */
    internal val lock = Any()

    fun attachTokens(request: Request): Request {
        val accessToken = tokenCache.cache[tokenCache.accessKeyName] ?: ""
        val refreshToken = tokenCache.cache[tokenCache.refreshKeyName] ?: ""
        return request.newBuilder().apply {
            // Empty values are skipped, so no blank header is sent.
            if (accessToken.isNotEmpty()) header(token.accessKey, accessToken)
            if (refreshToken.isNotEmpty()) header(token.refreshKey, refreshToken)
        }.build()
    }
}
