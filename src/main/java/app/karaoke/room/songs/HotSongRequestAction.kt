package app.karaoke.room.songs

import io.belvinor.android.karaoke.ui.room.KaraokeRoomViewModel

class HotSongRequestAction(
    private val fragment: HotSongsFragment
) : (String) -> Unit {

    /**
     * Requests the song for the match's room; the view model must be a KaraokeRoomViewModel.
     */
    override fun invoke(song: String) {
        with(fragment) {
            (roomViewModel as KaraokeRoomViewModel)
                .songRequest(matchEvent!!.roomId, song)
        }
    }

}
