package app.network.socket

import android.content.Context
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import io.belvinor.android.karaoke.data.AccountRepository
import io.belvinor.android.karaoke.data.remote.CommonDataSource
import kotlinx.coroutines.CoroutineScope

class SocketComponentFactory(
    private val app: Context,
) {
    /**
     * These are entry points into the application component, so every lookup shares one graph for
     * socket setup.
     */
    @dagger.hilt.EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface SocketDependencies {
        fun getScope(): CoroutineScope
        fun getMessageParser(): GsonMessageParser
        fun getSocketListener(): SocketEventListener
        fun getCommonDataSource(): CommonDataSource
        fun getAccountRepository(): AccountRepository
    }
}
