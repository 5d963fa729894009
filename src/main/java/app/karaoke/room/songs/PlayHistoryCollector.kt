/*
 * Passes every page emitted by playSongFlow to a PlayHistoryEmitter for the fragment.
 */
package app.karaoke.room.songs

class PlayHistoryCollector(private val fragment: SungSongsFragment) {

    suspend fun collect() {
        fragment.playListViewModel.playSongFlow.collect(PlayHistoryEmitter(fragment))
    }
}
