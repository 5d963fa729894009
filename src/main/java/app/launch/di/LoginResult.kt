package app.launch.di

/**
 * There is no error state, because LoginCoroutine reports a failed login as Idle.
 */
sealed class LoginResult {
    object Idle : LoginResult()
    object Authorized : LoginResult()
}
