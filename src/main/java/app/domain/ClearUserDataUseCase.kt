/*
 * Clears account data through the repository on the given dispatcher, switching back to the
 * caller's context when done.
 */
package app.domain

import io.belvinor.android.karaoke.data.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 清理用户数据的 use case。
 * 属性：
 *      - [accountRepository] 提供账号相关操作。
 *      - [dispatcher] 提供协程调度器。
 */
class ClearUserDataUseCase(
        private val accountRepository: AccountRepository,
        val dispatcher: CoroutineDispatcher,
) {
    /**
     * 清理用户数据。
     */
    suspend operator fun invoke(): Unit = withContext(dispatcher) {
        // Suspends until clearing finishes; failures propagate to the caller.
        accountRepository.clearUserData()
    }
}
