package io.belvinor.android.karaoke.ui.match

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.MatchOneOnOneUseCase
import app.domain.MatchPublicUseCase
import app.match.coroutine.Gender
import app.match.coroutine.MatchState
import app.match.coroutine.matchWithGender
import app.match.coroutine.matchSuccess as emitMatched
import app.match.coroutine.startMatching as startMatchingWith
import io.belvinor.android.karaoke.data.entity.MatchEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MatchViewModel(
    val matchPublicUseCase: MatchPublicUseCase,
    val matchOneOnOneUseCase: MatchOneOnOneUseCase
) : ViewModel() {

    /**
     * The one state channel: the match coroutines send to it and MatchFragment receives from it.
     */
    val stateChannel = Channel<MatchState>()

    /**
     * The channel's sending side, as the match coroutines emit to it, and its receiving side.
     */
    val state = FlowCollector<MatchState> { stateChannel.send(it) }
    val states: ReceiveChannel<MatchState> get() = stateChannel

    /**
     * Called with the gender picked in the dialog; matches one-on-one with it.
     */
    fun startMatching(gender: Gender) {
        viewModelScope.launch {
            startMatchingWith { matchWithGender(gender) }
        }
    }

    /**
     * Called for each JOIN_ROOM event.
     */
    fun matchSuccess(event: MatchEvent) {
        viewModelScope.launch {
            emitMatched(event)
        }
    }
}
