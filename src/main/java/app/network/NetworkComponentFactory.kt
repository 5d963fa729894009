package app.network

import android.content.Context
import com.google.gson.Gson
import app.config.AppConfig
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Exposes application-level dependencies to network code that Hilt cannot inject directly.
 */
class NetworkComponentFactory(
    private val app: Context
) {

    @dagger.hilt.EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface NetworkDependencies {
        fun getGson(): Gson
        fun getAppConfig(): AppConfig
        fun getNetworkComponent(): NetworkComponent
        fun getExpiredSessionHandler(): ExpiredSessionHandler
    }
}
