package app.net.token

/**
 * The network set-up's name for the token parameters.
 */
typealias TokenInfo = IfToken
