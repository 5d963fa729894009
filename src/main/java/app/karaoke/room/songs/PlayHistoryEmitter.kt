package app.karaoke.room.songs

import app.room.music.ui.PageState
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import kotlinx.coroutines.flow.FlowCollector

class PlayHistoryEmitter(private val fragment: PlayHistoryFragment) : FlowCollector<PageState> {

    override suspend fun emit(value: PageState) {
        when (value) {
            is PageState.Append -> {
                fragment.adapter.q().f()
                // The payload holds PlaySongEvent items, but the adapter takes only their songs. A
                // null payload throws.
                fragment.adapter.m(value.value!!.map(PlaySongEvent::song).toMutableList())
            }

            is PageState.End -> {
                // no more pages to load
                fragment.adapter.q().g()
            }

            is PageState.Replace -> {
                // Needs a live view because binding is null after onDestroyView. Replace also
                // stops the refresh spinner.
                fragment.binding!!.swipeRefresh.isRefreshing = false
                fragment.adapter.u(value.value!!.map(PlaySongEvent::song).toMutableList())
            }

        }
    }
}
