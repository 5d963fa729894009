/*
 * Handles each play-song event from the socket in two phases. It mutes the local microphone, stops
 * the current track and sets NoSinger, then shows the song and singer in the karaoke view. After a
 * three-second pause it loads the lyrics, starts playback, and either offers the microphone (no
 * singer) or starts the singing display. The seat status is set last by comparing the event's
 * singer with the current user.
 */
package app.karaoke.room.ui

import androidx.core.view.isVisible
import app.audio.MusicPlayer
import app.audio.TrtcManager
import app.audio.TrtcMusicPlayer
import app.image.load as loadImage
import com.blankj.utilcode.util.LogUtils
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun KaraokeRoomFragment.handlePlaySongEvent() {
    socketService.collectPlaySongs { event ->
        MusicPlayer.getInstance(requireContext())
        // The microphone stays muted through setup and is unmuted below only when the current user
        // is the singer.
        TrtcManager.trtcCloud.muteLocalAudio(true)
        MusicPlayer.getInstance(requireContext()).stopMusic()
        viewModel.setSeatStatus(RoomEventState.NoSinger)
        LogUtils.log(LogUtils.D, "KaraokeRoomFragment", "播放新歌曲：${event.song.title}")
        playSongEvent = event
        val user = event.user
        binding!!.run {
            karaokeView.showSongInfo(event.song.uploader.avatarUrl, event.song.uploader.nickName, event.song.title)

            if (user == null) {
                (MusicPlayer.getInstance(requireContext()) as TrtcMusicPlayer).audioEffects.setAllMusicVolume(100)
                with(karaokeView) {
                    binding.nextSong.isVisible = true
                    binding.yourTurn.isVisible = false
                    takeMicrophoneButton.isVisible = false
                    singerAvatar.isVisible = false
                    binding.lyricContainer.isVisible = false
                    binding.ivSinger.isVisible = false
                }
            } else {
                (MusicPlayer.getInstance(requireContext()) as TrtcMusicPlayer).audioEffects.setAllMusicVolume(25)
                with(karaokeView) {
                    val url = user.avatarUrl
                    // Throws if the fragment's user is null, and the singer image below is shown
                    // only when someone else sings.
                    val isOtherUser = user.id != this@handlePlaySongEvent.user!!.id

                    binding.nextSong.isVisible = false
                    binding.yourTurn.isVisible = true
                    takeMicrophoneButton.isVisible = false
                    singerAvatar.isVisible = false
                    binding.lyricContainer.isVisible = false

                    // 展示当前用户播放
                    singerAvatar.isVisible = true
                    singerAvatar.setProgress(0)

                    singerAvatar.setAvatar(url)
                    binding.ivSinger.loadImage(url) {}
                    binding.ivSinger.isVisible = isOtherUser
                }
            }
            karaokeView.setSongBackground(event.song.imageUrl)
        }
        withContext(Dispatchers.IO) {
            // This waits three seconds with the song info on screen; the code after it resumes on
            // the caller's context.
            delay(3000)
        }
        binding!!.run {
            karaokeView.setLyrics(event.song.lyrics)
            MusicPlayer.getInstance(requireContext()).playMusic(event.song.audioUrl)
            if (user == null) {
                // With no singer, the view offers the take-microphone control for the song's
                // length instead of the singing display.
                karaokeView.showTakeMicrophone(event.songLength.toLong())
            } else {
                karaokeView.startSinging(event.songLength.toLong(), user.avatarUrl)
            }
            //恢复本地音频
            if (this@handlePlaySongEvent.user!!.id == user?.id) {
                MusicPlayer.getInstance(requireContext())
                TrtcManager.trtcCloud.muteLocalAudio(false)
                viewModel.setSeatStatus(RoomEventState.SelfSinging)
            } else if (user != null) {
                viewModel.setSeatStatus(RoomEventState.OtherSinging)
            } else {
                viewModel.setSeatStatus(RoomEventState.NoSinger)
            }
        }
    }
}
