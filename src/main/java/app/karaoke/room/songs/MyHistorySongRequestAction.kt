package app.karaoke.room.songs

class MyHistorySongRequestAction (private val target:MyHistoryFragment): (String)->Unit  {

    /**
     * The song is requested in the room of the history tab's matchEvent.
     */
    override fun invoke(musicName: String) {
        target.roomViewModel.songRequest(
            roomId = target.matchEvent!!.roomId,
            songId = musicName
        )
    }

}
