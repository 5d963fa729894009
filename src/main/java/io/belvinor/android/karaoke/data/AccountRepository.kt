package io.belvinor.android.karaoke.data

import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.data.remote.AccountDataSource
import org.json.JSONObject

class AccountRepository(private val dataSource: AccountDataSource) {
  suspend fun login(name: String?, password: String?, body: JSONObject?): User? {
    val innerLogin = dataSource.login(name, password, body)
    // A failed login returns null and leaves the previously saved user untouched.
    if (innerLogin != null) {
      dataSource.saveUser(innerLogin)
    }
    return innerLogin
  }

  fun getUser() = dataSource.getUser()
  suspend fun clearUserData() = dataSource.clearUserData()
}
