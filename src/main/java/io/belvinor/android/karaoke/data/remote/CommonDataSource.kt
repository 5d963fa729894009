/*
 * Fetches the current user's info with a GET request on Dispatchers.IO, yielding the response data
 * or null.
 */
package io.belvinor.android.karaoke.data.remote

import app.network.ApiClient
import io.belvinor.android.karaoke.data.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonDataSource {

    suspend fun getUserInfo(): User? = withContext(Dispatchers.IO) {
        ApiClient.get("/1.0/users/info/get", User::class.java).execute().data
    }

}
