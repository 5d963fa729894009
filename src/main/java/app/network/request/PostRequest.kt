/*
 * Builds POST requests whose body buildBody chooses: multipart form data when files are attached,
 * otherwise the params map serialized as JSON. buildRequest then wraps that body with the headers,
 * URL and tag.
 */
package app.network.request

import app.launch.di.applyHeaders
import app.network.ApiClient
import app.network.config.HttpConfig
import app.network.model.HttpMethod
import app.network.model.RequestParams
import app.network.request.base.HttpRequest
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST

class PostRequest<T: Any> constructor(config: HttpConfig, url: String, clazz: Class<T>):HttpRequest<T,PostRequest<T>>(config, url, clazz)  {
    override val method = HttpMethod.POST
    override fun buildRequest(body: RequestBody?): Request {
        // A null body is replaced by OkHttp's empty request body, because post() needs a non-null
        // body.
        val body = body ?: EMPTY_REQUEST
        return Request.Builder().run {
            applyHeaders(headers)
            post(body)
            url(url)
            tag(tag)
            build()
        }
    }

    override fun buildBody(): RequestBody {
        return if (params.files.isNotEmpty()) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                // In multipart mode only non-null params become text parts, each written with
                // toString().
                params.urlParams.filterValues { it != null }.forEach { (key, value) ->
                    addFormDataPart(key, value.toString())
                }
                params.files.forEach { (key, value) ->
                    val fileBody = value.asRequestBody(RequestParams.fileType)
                    // Each file part is named by its params key and takes the file's path as its
                    // filename.
                    addFormDataPart(key, value.path, fileBody)
                }
            }.build()
        } else {
            // Without files, the whole param map goes out as one JSON object, including the global
            // params merged in at construction.
            ApiClient.gson.toJson(params.urlParams).toRequestBody(RequestParams.jsonType)
        }
    }
}
