package app.net.client

/**
 * Names the network set-up uses for the token interceptors; each is written once, in app.net.token.
 */
typealias TokenHeaderInterceptor = app.net.token.TokenInterceptor
typealias TokenRefreshInterceptor = app.net.token.TokenAuthenticator
