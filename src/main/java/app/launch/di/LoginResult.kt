package app.launch.di

/**
 * There is no error state, because runLogin reports a failed login as Idle.
 */
sealed class LoginResult {
    object Idle : LoginResult()
    object Authorized : LoginResult()
}
