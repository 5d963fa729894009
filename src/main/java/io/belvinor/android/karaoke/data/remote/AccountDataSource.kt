/*
 * Wraps local account storage and the QQ login request, running blocking work on the injected
 * ioDispatcher. Reads of the signed-in user come as a Flow straight from storage, while saves and
 * clears switch to ioDispatcher first. login posts the credentials and returns the parsed User.
 */
package io.belvinor.android.karaoke.data.remote

import app.network.ApiClient
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.data.local.AccountStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class AccountDataSource(
    private val accountStorage: AccountStorage,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Returned without switching dispatcher; the flow passes through as storage provides it.
     */
    fun getUser(): Flow<User?> {
        return accountStorage.getUser()
    }

    suspend fun clearUserData(): Unit = withContext(ioDispatcher) {
        accountStorage.clearUserData()
    }

    suspend fun saveUser(user: User): Unit = withContext(ioDispatcher) {
        accountStorage.saveUserData(user)
    }

    /**
     * Any of the three arguments may be null and is passed as given; the result is the response's
     * data, possibly null, and login itself writes nothing to accountStorage.
     */
    suspend fun login(accessToken: String?, openId: String?, qqUserInfo: JSONObject?): User? {
        return withContext(ioDispatcher) {
            ApiClient.post("/1.0/users/qq/loginOrSignUp", User::class.java)
                    .addParam("accessToken", accessToken)
                    .addParam("openId", openId)
                    .addParam("qqUserInfo", qqUserInfo)
                    .execute().data
        }
    }
}
