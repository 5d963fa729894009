/*
 * Holds one AccountRepository, exposed read-only as the accountRepository property.
 */
package app.launch.di

import io.belvinor.android.karaoke.data.AccountRepository

class AccountRepositoryHolder(val accountRepository: AccountRepository)
