package app.network.model

import okhttp3.MediaType.Companion.toMediaType
import java.io.File

/**
 * The params a request sends; a request starts from its config's global params.
 */
class RequestParams {
    val urlParams = LinkedHashMap<String, Any?>()
    val files = LinkedHashMap<String, File>()

    fun putAll(other: RequestParams) {
        urlParams.putAll(other.urlParams)
        files.putAll(other.files)
    }

    companion object {
        val jsonType = "application/json; charset=utf-8".toMediaType()
        val fileType = "application/octet-stream".toMediaType()
    }
}
