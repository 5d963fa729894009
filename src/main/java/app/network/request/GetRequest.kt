/*
 * Builds a bodiless GET for the shared request pipeline: buildBody returns null, and buildRequest
 * moves the collected params into the URL query, then applies the headers and the tag.
 */
package app.network.request

import android.net.Uri
import app.launch.di.applyHeaders
import app.network.config.HttpConfig
import app.network.model.HttpMethod
import app.network.request.base.HttpRequest
import okhttp3.Request
import okhttp3.RequestBody

class GetRequest<T: Any> constructor(config: HttpConfig, url: String, clazz: Class<T>):HttpRequest<T,GetRequest<T>>(config, url, clazz) {

    override val method = HttpMethod.GET

    override fun buildRequest(body: RequestBody?): Request {
        // non-null params are appended to the url as query parameters
        val urlBuilder = Uri.parse(url).buildUpon()
        params.urlParams.filterValues { it!=null }.forEach { (key, value) ->
            urlBuilder.appendQueryParameter(key, value.toString())
        }
        url = urlBuilder.build().toString()
        return Request.Builder().run {
            applyHeaders(headers)
            method("GET", null)
            url(url)
            tag(tag)
            build()
        }
    }
    override fun buildBody(): RequestBody? {
        return null
    }
}
