package app.net.storage

/**
 * Names the network set-up uses for the token storage and its helper (app.net.token).
 */
typealias TokenStorage = app.net.token.TokenCache
typealias TokenHelper = app.net.token.TokenHelper
