/*
 * Requests the given song in the match event's room; matchEvent must be set.
 */
package app.karaoke.room.songs


class HotSongRequestAction(
    private val fragment: HotSongsFragment
) : (String) -> Unit {

    override fun invoke(song: String) {
        with(fragment) {
            roomViewModel
                .songRequest(matchEvent!!.roomId, song)
        }
    }

}
