/*
 * Contract for persisting the current user and observing it as a stream.
 */
package io.belvinor.android.karaoke.data.local

import io.belvinor.android.karaoke.data.entity.User
import kotlinx.coroutines.flow.Flow

interface AccountStorage {
    fun getUser(): Flow<User?>
    suspend fun clearUserData()
    suspend fun saveUserData(user: User)
}
