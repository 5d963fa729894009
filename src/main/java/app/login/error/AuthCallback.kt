/*
 * Receives exactly one outcome of an authorization: a result, a PlatformException, or a
 * cancellation.
 */
package app.login.error

interface AuthCallback<in T> {
    /**
     * 授权成功
     */
    fun onSuccess(result: T)

    /**
     * 授权过程中发生异常
     */
    fun onError(error: PlatformException)

    /**
     * 取消授权
     */
    fun onCancel()
}
