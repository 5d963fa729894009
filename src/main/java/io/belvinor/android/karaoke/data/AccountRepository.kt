/*
 * Delegates account calls to one data source, storing the user from a successful login so that
 * later getUser calls can read it back.
 */
package io.belvinor.android.karaoke.data

import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.data.remote.AccountDataSource
import org.json.JSONObject

class AccountRepository(private val dataSource: AccountDataSource) {
  suspend fun login(accessToken: String?, openId: String?, qqUserInfo: JSONObject?): User? {
    val user = dataSource.login(accessToken, openId, qqUserInfo)
    // A null result means the login failed, so nothing is saved.
    if (user != null) {
      dataSource.saveUser(user)
    }
    return user
  }

  fun getUser() = dataSource.getUser()
  suspend fun clearUserData() = dataSource.clearUserData()
}
