package app.network

import app.config.AppConfig
import com.google.gson.Gson

/**
 * The network dependencies read as properties, as the application's network set-up reads them.
 */
val NetworkComponentFactory.NetworkDependencies.gson: Gson
    get() = getGson()

val NetworkComponentFactory.NetworkDependencies.appConfig: AppConfig
    get() = getAppConfig()

val NetworkComponentFactory.NetworkDependencies.networkComponent: NetworkComponent
    get() = getNetworkComponent()

val NetworkComponentFactory.NetworkDependencies.expiredSessionHandler: ExpiredSessionHandler
    get() = getExpiredSessionHandler()
