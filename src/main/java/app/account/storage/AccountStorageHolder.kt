/*
 * Holds one AccountStorage, exposed read-only as the accountStorage property.
 */
package app.account.storage

import io.belvinor.android.karaoke.data.local.AccountStorage

class AccountStorageHolder(val accountStorage: AccountStorage)
