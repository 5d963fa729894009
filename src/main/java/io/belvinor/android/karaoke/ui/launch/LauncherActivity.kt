/*
 * Chooses the first screen: while started, it collects the view model's login state, opens the
 * login screen for Idle or the main screen for Authorized, then finishes itself.
 */
package io.belvinor.android.karaoke.ui.launch

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.launch.di.LoginResult
import io.belvinor.android.karaoke.ui.login.LoginActivity
import io.belvinor.android.karaoke.ui.match.MainActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LauncherActivity : Hilt_LauncherActivity() {

    private val viewModel by viewModels<LaunchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw edge to edge, behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it begins again
            // when the activity returns to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginState.collect { state ->
                    when (state) {
                        is LoginResult.Idle -> {
                            LoginActivity.start(this@LauncherActivity)
                        }
                        is LoginResult.Authorized -> {
                            startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                        }
                    }
                    // Called after either branch, so the launcher leaves the back stack whichever
                    // screen it opened.
                    finish()
                }
            }
        }
    }
}
