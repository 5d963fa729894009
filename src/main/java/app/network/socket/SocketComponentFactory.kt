/*
 * Declares the Hilt entry point that gives socket code the singleton scope, GsonMessageParser,
 * SocketEventListener, CommonDataSource and AccountRepository. SocketHeaderProvider takes these
 * dependencies so that it can call CommonDataSource.
 */
package app.network.socket

import android.content.Context
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.belvinor.android.karaoke.data.AccountRepository
import io.belvinor.android.karaoke.data.remote.CommonDataSource
import kotlinx.coroutines.CoroutineScope

class SocketComponentFactory(
    val appContext: Context,
) {
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SocketDependencies {
        val scope: CoroutineScope
        val messageParser: GsonMessageParser
        val socketListener: SocketEventListener
        val commonDataSource: CommonDataSource
        val accountRepository: AccountRepository
    }
}
