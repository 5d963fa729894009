/*
 * Stores the event on the shared Matched object, then emits that same object to the view model's
 * state.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.match.MatchViewModel

internal suspend fun MatchViewModel.matchSuccess(event: MatchEvent) {
    MatchState.Matched.apply {
        matchEvent = event
    }.also {
        state.emit(it)
    }
}
