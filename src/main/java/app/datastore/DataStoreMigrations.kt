/*
 * Supplies the preferences DataStore with a migration that copies data from the SharedPreferences
 * file of the same name.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

/**
 * 把同名 SharedPreferences 中的数据迁移到 DataStore。
 */
object DataStoreMigrations : (Context) -> List<DataMigration<Preferences>> {
    /**
     * @param context 用于构建迁移。
     * @return 只含一个 SharedPreferences 迁移的列表。
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        // The name must match the DataStore name so existing saved preferences carry over on first
        // read.
        val migration = SharedPreferencesMigration(context, "jikekaraoke")

        return listOf(migration)
    }
}
