/*
 * Passes every page emitted by songFlow to a MyHistoryEmitter bound to the fragment.
 */
package app.karaoke.room.songs

class MyHistoryCollector(private val fragment: MyHistoryFragment) {

    suspend fun collect() {
        fragment.playListViewModel.songFlow.collect(MyHistoryEmitter(fragment))
    }
}
