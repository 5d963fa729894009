package io.belvinor.android.karaoke.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ClearUserDataUseCase
import app.domain.LoginUseCase
import app.launch.di.LoginResult
import app.login.di.clearUserData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Opening the login screen clears any stored user data; runLogin emits each login's outcome
 * to [loginResult].
 */
class LoginViewModel(
    val loginUseCase: LoginUseCase,
    val clearUserDataUseCase: ClearUserDataUseCase,
) : ViewModel() {

    val loginResult = MutableSharedFlow<LoginResult>()

    init {
        viewModelScope.launch { clearUserData(this@LoginViewModel) }
    }
}
