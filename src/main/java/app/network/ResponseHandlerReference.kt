package app.network

import io.belvinor.android.network.response.Response

/**
 * Adapts NetworkComponent.handle to a plain function type for callers that take a lambda.
 */
class ResponseHandlerReference(private val receiver: NetworkComponent) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        receiver.handle(response)
    }
}
