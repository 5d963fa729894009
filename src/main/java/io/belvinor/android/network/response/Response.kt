package io.belvinor.android.network.response

/**
 * A request's result, as the response handlers name it.
 */
typealias Response<T> = app.net.result.ApiResult<T>
