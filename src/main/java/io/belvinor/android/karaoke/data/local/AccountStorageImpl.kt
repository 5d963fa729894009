/*
 * Keeps the signed-in User as one JSON string under a single Preferences key in a DataStore, with
 * Gson converting in both directions. Writes go through edit, and getUser re-emits whenever the
 * stored preferences change.
 */
package io.belvinor.android.karaoke.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import io.belvinor.android.karaoke.data.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountStorageImpl(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson
) : AccountStorage {

    companion object {
        const val PREFS_NAME = "jikekaraoke"
        val PREF_USER = stringPreferencesKey("pref_user")
    }

    /**
     * Writes an empty string rather than removing the key, so getUser then emits null.
     */
    override suspend fun clearUserData() {
        dataStore.edit { it[PREF_USER] = "" }
    }

    // An empty stored value means no user is logged in
    override fun getUser(): Flow<User?> =
        dataStore.data.map { pref -> pref[PREF_USER]?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, User::class.java) }}

    override suspend fun saveUserData(user: User) {
        dataStore.edit { it[PREF_USER] = gson.toJson(user) }
    }


}
