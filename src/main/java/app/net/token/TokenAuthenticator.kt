/*
 * OkHttp authenticator that answers a 401 by refreshing the token and retrying with the stored
 * tokens. Concurrent 401s share one TokenHelper. The first caller to flip its refreshing flag
 * calls the refresh API under the helper's lock, and the others wait briefly and then queue on
 * that lock. After a success the flag stays set for five seconds, and waiting requests reuse the
 * stored tokens during that window.
 */
package app.net.token

import android.content.Context
import android.util.Log
import app.network.config.HttpConfig
import app.network.ApiClient
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

private const val TAG = "ifnet"

class TokenAuthenticator(
    private val token: IfToken,
    private val onExpired: (() -> Unit)?,
    private val tokenHelper: TokenHelper,
) : Authenticator {

    /**
     * For a config still being built: the refresh shares the token storage set on [builder], so a
     * refreshed token is the one the header interceptor sends.
     */
    constructor(
        context: Context,
        clientKey: String,
        token: IfToken,
        onExpired: (() -> Unit)?,
        builder: HttpConfig.Builder,
    ) : this(token, onExpired, TokenHelper(clientKey, token, checkNotNull(builder.tokenStorage)))

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry, so the 401 response is delivered as it is.
        if (response.code != 401) return null

        // 已携带 Authorization 的请求不再处理
        if (response.request.header("Authorization").isNullOrEmpty().not()) return null

        // 跳过 refreshApi
        if (token.refreshApi in response.request.url.toString()) {
            // A 401 from the refresh API itself starts no further refresh; onExpired is passed to
            // ApiClient.delay with zero delay.
            onExpired?.let { ApiClient.delay(0L, it) }
            return null
        }

        val request = response.request
        val needRefresh = tokenHelper.refreshing.compareAndSet(false, true)

        if (!needRefresh) {
            Thread.sleep(100) // 少量等待
        }

        val newRequest = synchronized(tokenHelper.lock) {
            if (needRefresh) {
                val refreshed = ApiClient.client(tokenHelper.clientKey)
                    .post<ByteArray>(tokenHelper.token.refreshApi)
                    .execute()
                // Clearing the flag lets a later 401 try again, and the null from the block makes
                // this call return null.
                if (refreshed.error != null) {
                    Log.e(TAG, "token refresh failed", null)
                    tokenHelper.refreshing.set(false)
                    return@synchronized null
                }

                Log.i(TAG, "token refresh success")

                ApiClient.delay(5000L) {
                    tokenHelper.refreshing.set(false)
                }
            }

            // A waiter that enters after the flag has cleared, through a failure or the end of the
            // window, gets null and no retry.
            if (tokenHelper.refreshing.get())
                tokenHelper.attachTokens(request)
            else
                null
        } ?: return null

        // 标记为已重试，再次 401 时不再刷新
        return newRequest.newBuilder().header("Authorization", "true").build()
    }
}
