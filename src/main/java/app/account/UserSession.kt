package app.account

import app.network.socket.SocketComponentFactory
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * The signed-in user's session.
 */
object UserSession {
    /**
     * Clears the stored user on the graph's scope, so the launcher then finds no user and opens
     * the login screen.
     */
    @JvmStatic
    fun logout() {
        val dependencies = EntryPointAccessors.fromApplication(Utils.getApp(), SocketComponentFactory.SocketDependencies::class.java)
        dependencies.scope.launch { dependencies.accountRepository.clearUserData() }
    }
}
