/*
 * Shows the user a toast describing the outcome of an API call. Gson and a CoroutineScope come
 * from the Hilt singleton component when the object is built, and the two dispatchers are passed
 * in. handle returns at once: it decodes the body on the IO dispatcher, then picks a message on
 * the main dispatcher.
 */
package app.network

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.belvinor.android.karaoke.data.entity.ServerResponse
import app.net.result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class NetworkComponent(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) {

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NetworkEntryPoint {
        val scope: CoroutineScope
        val gson: Gson
    }

    private val gson: Gson
    private val scope: CoroutineScope

    init {
        // The application context is used so that the entry point resolves against the app-wide
        // singleton component, whatever Context was passed in.
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, NetworkEntryPoint::class.java)
        gson = entryPoint.gson
        scope = entryPoint.scope
    }

    fun handle(response: ApiResult<*>) {
        scope.launch(ioDispatcher) {
            val serverResponse = response.bytes?.let {
                // If the body is missing or cannot be parsed as ServerResponse, the value is null
                // and the coroutine does not fail.
                runCatching {
                    gson.fromJson(
                        InputStreamReader(ByteArrayInputStream(it)),
                        ServerResponse::class.java
                    )
                }.getOrNull()
            }
            withContext(mainDispatcher) {
                // For example, code 404 with an error of "not found" shows "code 404 not found".
                // With no readable body it shows "code 404 null".
                when (response.code()) {
                    in 200..299 -> {
                        // do nothing
                    }
                    0 -> {
                        ToastUtils.showShort("网络错误")
                    }
                    else -> {
                        ToastUtils.showShort("code ${response.code()} ${serverResponse?.error}")
                    }
                }
            }
        }
    }
}
