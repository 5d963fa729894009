/*
 * Logs in with QQ in two steps: a suspended QQ authorization whose callback resumes through
 * LoginListener, then a repository login with the returned token, openId and userInfo. A missing
 * QQ app, an error or a cancel makes invoke throw. A null repository result yields null; otherwise
 * the tracker learns the user id and Authorized is returned.
 */
package app.domain

import androidx.activity.ComponentActivity
import app.analytics.NoOpTracker
import app.analytics.TrackerDelegate
import app.launch.di.LoginResult
import app.login.error.AppNotInstalledException
import app.login.qq.QQOAuthResult
import app.login.qq.QqLogin
import io.belvinor.android.karaoke.data.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * 登录的 use case。
 * 属性：
 *      - [accountRepository] 提供账号相关操作。
 *      - [dispatcher] 提供协程调度器。
 */
class LoginUseCase(
        private val accountRepository: AccountRepository,
        val dispatcher: CoroutineDispatcher,
) {

    /**
     * 先进行 qq 授权，再用授权结果登录。
     *
     * @param activity 用于发起 qq 授权
     */
    suspend operator fun invoke(activity: ComponentActivity): LoginResult.Authorized? = withContext(dispatcher) {
        suspendCoroutine<QQOAuthResult> { cont ->
            val listener = LoginListener(cont)
            if (QqLogin.isQqInstalled(activity)) {
                QqLogin.login(activity, listener)
            } else {
                // Fails at once without starting QQ when it is not installed.
                listener.onError(AppNotInstalledException(QqLogin))
            }
        }.run {
            // Null here means login failed, so the chain below is skipped and invoke returns null.
            accountRepository.login(
                    token,
                    openId,
                    userInfo
            )?.also {
                // 登录成功后可以告诉各个统计 sdk 登录用户的 id。
                val userId = it.id
                (TrackerDelegate.tracker ?: NoOpTracker).login(userId)
            }?.let {
                // Any non-null user maps to the single Authorized value.
                LoginResult.Authorized
            }
        }
    }

}
