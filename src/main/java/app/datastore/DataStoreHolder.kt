/*
 * Gives every Context a dataStore extension that resolves to one preferences DataStore named
 * "jikekaraoke" per process.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 持有一个 preferencesDataStore 实例。
 */
object DataStoreHolder {
    /**
     * Migrations run on first access; SupervisorJob keeps one failure from cancelling the scope.
     */
    val Context.dataStore by preferencesDataStore(
            name = "jikekaraoke",
            produceMigrations = DataStoreMigrations,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
}
