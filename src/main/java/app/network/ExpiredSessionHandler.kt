/*
 * Opens LoginActivity from the held Context once a session has expired.
 */
package app.network

import android.content.Context
import android.content.Intent
import io.belvinor.android.karaoke.ui.login.LoginActivity

class ExpiredSessionHandler(private val context: Context) {
    fun onExpired() {
        val intent = Intent(context, LoginActivity::class.java).apply {
            // Starting an activity from a Context that is not an Activity, such as the application
            // context, requires this flag.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
