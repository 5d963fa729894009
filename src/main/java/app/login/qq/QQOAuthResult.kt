/*
 * Immutable login result holding a token, an open ID and optional user-info JSON.
 */
package app.login.qq

import org.json.JSONObject

data class QQOAuthResult(
    val token: String,
    val openId: String,
    val userInfo: JSONObject?,
)
