/*
 * Matching states as singletons; Matched keeps its latest event in a mutable field shared by every
 * emitter.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.data.entity.MatchEvent

sealed class MatchState {
    object TimedOut : MatchState()

    object Loading : MatchState()

    object Idle : MatchState()

    object Matched : MatchState() {
        var matchEvent: MatchEvent? = null
    }
}
