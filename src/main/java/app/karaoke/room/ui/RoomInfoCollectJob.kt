/*
 * Applies room info updates from the fragment's view model to the room screen. The public invoke
 * collects the flow on IO, and the collector switches to Main for every event before the apply
 * action sets the room name and user count. A current song is set up only while the fragment has
 * no playSongEvent, so the first such event records it and later events leave the karaoke view
 * alone. When the song has a user, the view shows singing with the accompaniment turned down.
 * Otherwise the track is played locally from the point the room has reached.
 */
package app.karaoke.room.ui

import app.audio.MusicPlayer
import app.audio.TrtcMusicPlayer
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal object RoomInfoCollectJob {

    private object RoomInfoFlowCollector {

        private object RoomInfoApplyAction {

            operator fun invoke(
                fragment: KaraokeRoomFragment,
                event: RoomInfoUpdateEvent
            ) {
                fragment.binding!!.countText.text = event.name
                fragment.binding!!.userCount.setUsers(event.users, event.usersCount)

                // Storing playSongEvent below makes later events skip this block for as long as it
                // stays set.
                if (fragment.playSongEvent == null && event.currentSong != null) {
                    fragment.binding!!.apply {
                        event.currentSong!!.let { ev ->
                            fragment.playSongEvent = ev
                            with(ev) {
                                karaokeView.showSongInfo(
                                    song.uploader.avatarUrl,
                                    song.uploader.nickName,
                                    song.title
                                )
                                karaokeView.setLyrics(song.lyrics)
                                karaokeView.setSongBackground(song.imageUrl)

                                // Milliseconds until the room's song ends, used as the countdown
                                // in both branches.
                                val countdownDuration = event.currentSongEndsAt - System.currentTimeMillis()
                                // 有人演唱时调低伴奏音量
                                if (user != null) {
                                    karaokeView.startSinging(countdownDuration, user!!.avatarUrl)

                                    (MusicPlayer
                                        .getInstance(fragment.requireContext()) as TrtcMusicPlayer)
                                        .audioEffects.setAllMusicVolume(25)
                                } else {
                                    (MusicPlayer
                                        .getInstance(fragment.requireContext()) as TrtcMusicPlayer)
                                        .audioEffects.setAllMusicVolume(100)

                                    // Seek target for joining mid-song: with songLength 200000 and
                                    // a countdown of 150000, playback starts at 50000.
                                    val remainingDuration = songLength - countdownDuration
                                    MusicPlayer
                                        .getInstance(fragment.requireContext())
                                        .playMusic(song.audioUrl)
                                    (MusicPlayer
                                        .getInstance(fragment.requireContext()) as TrtcMusicPlayer)
                                        .audioEffects.seekMusicToPosInMS(0,
                                            remainingDuration.toInt()
                                        )
                                    karaokeView.showTakeMicrophone(countdownDuration)

                                }
                            }
                        }
                    }
                }
            }

        }

        suspend operator fun invoke(
            roomInfoUpdates: Flow<RoomInfoUpdateEvent>,
            fragment: KaraokeRoomFragment
        ) {

            // The collection ends only with the calling coroutine. Each event is received on IO and
            // applied on Main because it touches views.
            roomInfoUpdates.collect { event ->
                withContext(Dispatchers.Main) {

                    RoomInfoApplyAction(fragment, event)

                }
            }
        }
    }

    /**
     * This suspends until the calling coroutine ends.
     */
    suspend operator fun invoke(fragment: KaraokeRoomFragment) {
        val roomInfoUpdates =
            fragment.viewModel.roomInfoUpdate
        // The flow is read on IO. The collector's own switch to Main is what allows the view
        // updates in the apply action.
        withContext(Dispatchers.IO) {
            RoomInfoFlowCollector(roomInfoUpdates, fragment)
        }
    }
}
