/*
 * A function object that forwards each ApiResult to NetworkComponent.handle.
 */
package app.network

import app.net.result.ApiResult

class ResponseHandlerReference(private val receiver: NetworkComponent) : (ApiResult<*>) -> Unit {
    override fun invoke(response: ApiResult<*>) {
        receiver.handle(response)
    }
}
