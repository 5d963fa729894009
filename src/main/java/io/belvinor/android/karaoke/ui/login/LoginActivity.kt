package io.belvinor.android.karaoke.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.belvinor.android.karaoke.R

/**
 * The login screen: hosts the login navigation graph (the protocol screen, then LoginFragment).
 */
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
