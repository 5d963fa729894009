package app.match.coroutine

import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.match.MatchViewModel

/**
 * The chosen gender goes to the one-on-one matcher, and its result is returned unchanged.
 */
internal suspend fun MatchViewModel.matchWithGender(gender: Gender): Boolean {
    return matchOneOnOneUseCase.matchOneOnOne(gender)
}
