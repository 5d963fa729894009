package app.login.di

import androidx.activity.ComponentActivity
import app.launch.di.LoginResult
import app.login.error.AppNotInstalledException
import com.blankj.utilcode.util.ToastUtils
import io.belvinor.android.karaoke.ui.login.LoginViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import oauth.login.response.LoginResponseCall

/**
 * Failures other than cancellation are never rethrown; they show a toast, and loginResult then
 * receives exactly one emission.
 */
suspend fun runLogin(viewModel: LoginViewModel, activity: ComponentActivity) {
    runCatching {
        // On success, the use case's result is emitted, and a null result also becomes Idle.
        withContext(viewModel.loginUseCase.dispatcher) { viewModel.loginUseCase(activity) }
    }.onFailure {
        if (it is CancellationException) throw it
        // Known exceptions get fixed messages, while any other failure shows its toString().
        when (it) {
            is LoginResponseCall.LoginException -> {
                ToastUtils.showShort("取消授权")
            }
            is AppNotInstalledException -> {
                ToastUtils.showShort("未安装QQ")
            }
            else -> {
                ToastUtils.showShort(it.toString())
            }
        }
    }.getOrNull()
        // a failed login is emitted as Idle
        .let { viewModel.loginResult.emit(it ?: LoginResult.Idle) }
}
