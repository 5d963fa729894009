/*
 * Interceptor that attaches the stored tokens to each outgoing request. On a successful response
 * it saves any new token values from the response headers into the cache and the preferences.
 */
package app.net.token

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val tokenHelper: TokenHelper, private val tokenCache: TokenCache) : Interceptor {

    constructor(tokenHelper: TokenHelper) : this(tokenHelper, tokenHelper.tokenCache)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = tokenHelper.attachTokens(chain.request())
        val response = chain.proceed(request)

        if (response.isSuccessful) {
            val access = response.header(tokenCache.accessKeyName) ?: ""
            val refresh = response.header(tokenCache.refreshKeyName) ?: ""

            // An empty or missing header keeps the previous value instead of clearing it.
            if (access.isNotEmpty()) tokenCache.cache[tokenCache.accessKeyName] = access
            if (refresh.isNotEmpty()) tokenCache.cache[tokenCache.refreshKeyName] = refresh

            // Both values are written back every time; apply() saves in the background without
            // blocking the call.
            tokenCache.prefs.edit().apply {
                putString(tokenCache.accessKeyName, tokenCache.cache[tokenCache.accessKeyName] ?: "")
                putString(tokenCache.refreshKeyName, tokenCache.cache[tokenCache.refreshKeyName] ?: "")
            }.apply()
        }
        return response
    }
}
