package app.network.socket

import android.content.Context
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.belvinor.android.karaoke.data.AccountRepository
import io.belvinor.android.karaoke.data.remote.CommonDataSource
import kotlinx.coroutines.CoroutineScope

class SocketComponentFactory(
    private val app: Context,
) {
    val appContext: Context get() = app

    /**
     * These are entry points into the application component, so every lookup shares one graph for
     * socket setup.
     */
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SocketDependencies {
        fun getScope(): CoroutineScope
        fun getMessageParser(): GsonMessageParser
        fun getSocketListener(): SocketEventListener
        fun getCommonDataSource(): CommonDataSource
        fun getAccountRepository(): AccountRepository
    }
}

/**
 * The socket dependencies read as properties, as KaraokeApplication reads them.
 */
val SocketComponentFactory.SocketDependencies.scope: CoroutineScope get() = getScope()
val SocketComponentFactory.SocketDependencies.messageParser: GsonMessageParser get() = getMessageParser()
val SocketComponentFactory.SocketDependencies.socketListener: SocketEventListener get() = getSocketListener()
val SocketComponentFactory.SocketDependencies.accountRepository: AccountRepository get() = getAccountRepository()
