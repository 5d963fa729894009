/*
 * A builder function that returns the OkHttpClient.Builder it is given, without changes.
 */
package app.network

import app.config.AppConfig
import okhttp3.OkHttpClient

class OkHttpBuilderConfig(private val appConfig: AppConfig) : (OkHttpClient.Builder) -> OkHttpClient.Builder {
    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }
}
