/*
 * A function object that forwards each call to ExpiredSessionHandler.onExpired.
 */
package app.network

class ExpiredSessionRedirect(private val receiver: ExpiredSessionHandler) : () -> Unit {
    override fun invoke() {
        receiver.onExpired()
    }
}
