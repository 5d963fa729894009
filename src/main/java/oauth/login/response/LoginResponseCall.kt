package oauth.login.response

/**
 * The sign-in call's outcomes that are not a result: [LoginException] is raised when the user
 * cancels the authorization (LoginListener.onCancel), and runLogin shows "取消授权" for it.
 */
object LoginResponseCall {
    class LoginException : Exception("授权已取消")
}
