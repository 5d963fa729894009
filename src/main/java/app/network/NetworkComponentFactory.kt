/*
 * Declares the Hilt entry point through which code that holds only a Context reaches the singleton
 * Gson, AppConfig, NetworkComponent and ExpiredSessionHandler.
 */
package app.network

import android.content.Context
import com.google.gson.Gson
import app.config.AppConfig
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class NetworkComponentFactory(
    val appContext: Context
) {

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NetworkDependencies {
        val gson: Gson
        val appConfig: AppConfig
        val networkComponent: NetworkComponent
        val expiredSessionHandler: ExpiredSessionHandler
    }
}
