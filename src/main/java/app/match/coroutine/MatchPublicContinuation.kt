package app.match.coroutine

import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.match.MatchViewModel

/**
 * Whatever the public-match use case returns goes straight back to the caller.
 */
internal suspend fun MatchViewModel.matchPublic(): Boolean {
    return matchPublicUseCase.matchPublic()
}
