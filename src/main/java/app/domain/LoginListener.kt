package app.domain

import app.login.error.AuthCallback
import app.login.error.PlatformException
import app.login.qq.QQOAuthResult
import kotlin.coroutines.Continuation
import oauth.login.response.LoginResponseCall
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * QQ 登录的回调，把登录结果交给挂起函数的 continuation。
 * 属性：
 *      - [continuation] suspend fun 的 continuation用于恢复
 */
class LoginListener(private val continuation: Continuation<QQOAuthResult>
) : AuthCallback<QQOAuthResult> {
    /**
     * 调用 Continuation.resumeWithException 恢复 suspend fun 同时抛出异常
     * @param exception 错误携带的异常
     */
    override fun onError(exception: PlatformException) {
        // A continuation resumes only once, so a second callback on this listener throws
        // IllegalStateException.
        continuation.resumeWithException(exception)
    }

    /**
     * 调用 Continuation.resume 恢复 suspend fun 传递 qq 登录成功返回的 QQOAuthResult
     * @param result qq 授权结果
     */
    override fun onSuccess(result: QQOAuthResult) {
        continuation.resume(result)
    }

    /**
     * 调用 Continuation.resumeWithException 恢复 suspend fun
     * 同时抛出取消异常，表示登录被取消
     */
    override fun onCancel() {
        // Cancellation reaches the suspended caller as the exception built here.
        continuation.resumeWithException(LoginResponseCall.LoginException())
    }
}
