package app.api

/**
 * The app's HTTP client is written once, as app.network.ApiClient.
 */
typealias ApiClient = app.network.ApiClient
