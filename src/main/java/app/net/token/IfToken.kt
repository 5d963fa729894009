package app.net.token

/**
 * Token 存储参数
 */
data class IfToken(val accessKey: String, val refreshKey: String, val refreshApi: String)
