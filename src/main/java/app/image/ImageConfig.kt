package app.image

import app.network.ApiClient
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

object ImageConfig {

    /**
     * This is shared mutable state, so reassigning it affects every later reader.
     */
    var defaultOptions: RequestOptions = RequestOptions()

    /**
     * Glide fetches URLs through the OkHttp client of the "image" service, once it is configured.
     */
    fun registerComponents(registry: Registry) {
        ApiClient.client("image").config?.let {
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(it.okClient))
        }
    }
}
