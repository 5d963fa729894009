/*
 * Supplies the socket connection headers and starts a user-info refresh the first time they are
 * read. Each read builds a new map that holds ApiClient's header plus client-type APP. The
 * collector is launched on the shared scope and kept in userJob.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.AccountRepository
import app.network.ApiClient
import app.socketio.HeaderHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SocketHeaderProvider(
    private val scope: CoroutineScope,
    private val accountRepository: AccountRepository,
    private val dependencies: SocketComponentFactory.SocketDependencies,
) : HeaderHandler {

    private var userJob: Job? = null

    /**
     * Headers sent back by the server are not used.
     */
    override fun receiveHeaders(headers: Map<String, List<String>>) {
    }

    override val headers: Map<String, List<String>> get() {
        // header() returns a name and a value, which become one entry holding a single value.
        val headers = mutableMapOf(ApiClient.header().first to listOf(ApiClient.header().second))
        headers["client-type"] = listOf("APP")
        // Reload the user info whenever a signed-in user is emitted; one collector for all calls
        userJob = userJob ?: scope.launch(Dispatchers.IO) {
            accountRepository.getUser().collect { user ->
                if (user != null) {
                    dependencies.commonDataSource.getUserInfo()
                }
            }
        }
        return headers
    }
}
