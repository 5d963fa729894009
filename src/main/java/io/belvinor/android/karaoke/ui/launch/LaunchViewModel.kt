/*
 * Turns the stored user stream into a launch decision: a non-null user maps to Authorized and a
 * null one to Idle.
 */
package io.belvinor.android.karaoke.ui.launch

import androidx.lifecycle.ViewModel
import app.analytics.NoOpTracker
import app.analytics.TrackerDelegate
import app.launch.di.AccountRepositoryHolder
import app.launch.di.LoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LaunchViewModel(
    accountRepositoryHolder: AccountRepositoryHolder
) : ViewModel() {

    /**
     * Each non-null emission also reports the user id to the tracker, or to NoOpTracker when none
     * is set, so repeated emissions report again.
     */
    val loginState: Flow<LoginResult> =
        accountRepositoryHolder.accountRepository.getUser().map { user ->
            if (user != null) {
                // Tell analytics which user is signed in
                (TrackerDelegate.tracker ?: NoOpTracker).login(user.id)
                LoginResult.Authorized
            } else {
                LoginResult.Idle
            }
        }
}
