/*
 * Suspends while the clear-user-data use case runs on its own dispatcher.
 */
package app.login.di

import io.belvinor.android.karaoke.ui.login.LoginViewModel
import kotlinx.coroutines.withContext

suspend fun clearUserData(viewModel: LoginViewModel) {
    withContext(viewModel.clearUserDataUseCase.dispatcher) { viewModel.clearUserDataUseCase() }
}
