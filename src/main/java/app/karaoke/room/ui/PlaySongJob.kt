package app.karaoke.room.ui

import app.audio.MusicPlayer
import app.audio.TrtcManager
import app.audio.TrtcMusicPlayer
import app.image.loadImage
import g.c.a.b.g_2
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun KaraokeRoomFragment.handlePlaySongEvent() {
    socketService.collectPlaySongs { event ->
        MusicPlayer.getInstance(requireContext())
        // Local audio stays muted through the countdown; only the user picked to sing gets it back
        // below.
        TrtcManager.trtcCloud.muteLocalAudio(true)
        MusicPlayer.getInstance(requireContext()).stopMusic()
        viewModel.setState(RoomEventState.Playing)
        g_2.d(3, "KaraokeRoomFragment", "播放新歌曲：${event.song.title}")
        playSongEvent = event
        val user = event.user
        binding!!.run {
            karaokeView.showSongInfo(event.song.uploader.avatarUrl, event.song.uploader.nickName, event.song.title)

            // No user means nobody sings: music at full volume and the next-song prompt. Otherwise
            // the volume drops to 25.
            if (user == null) {
                (MusicPlayer.getInstance(requireContext()) as TrtcMusicPlayer).audioEffects.setAllMusicVolume(100)
                with(karaokeView) {
                    binding.nextSong.setVisible(true)
                    binding.yourTurn.setVisible(false)
                    takeMicrophoneButton.setVisible(false)
                    singerAvatar.setVisible(false)
                    binding.lyricContainer.setVisible(false)
                    binding.ivSinger.setVisible(false)
                }
            } else {
                (MusicPlayer.getInstance(requireContext()) as TrtcMusicPlayer).audioEffects.setAllMusicVolume(25)
                with(karaokeView) {
                    val url = user.avatarUrl
                    val isOtherUser = user.id != this@handlePlaySongEvent.me.id

                    binding.nextSong.setVisible(false)
                    binding.yourTurn.setVisible(true)
                    takeMicrophoneButton.setVisible(false)
                    singerAvatar.setVisible(false)
                    binding.lyricContainer.setVisible(false)

                    // 展示当前用户播放
                    singerAvatar.setVisible(true)
                    singerAvatar.setProgress(0)

                    singerAvatar.setAvatar(url)
                    binding.ivSinger.loadImage(url) {}
                    // The large singer image appears only when someone other than me is singing.
                    binding.ivSinger.setVisible(isOtherUser)
                }
            }
            karaokeView.setSongBackground(event.song.imageUrl)
        }
        // Song info shows for 3 s before lyrics and audio start; the delay suspends without
        // blocking the UI thread.
        withContext(Dispatchers.IO) {
            delay(3000)
        }
        binding!!.run {
            karaokeView.setLyrics(event.song.lyrics)
            TrtcMusicPlayer.getInstance(requireContext()).playMusic(event.song.audioUrl)
            if (user == null) {
                karaokeView.showTakeMicrophone(event.songLength.toLong())
            } else {
                karaokeView.startSinging(event.songLength.toLong(), user.avatarUrl)
            }
            //恢复本地音频
            if (this@handlePlaySongEvent.me.id == user?.id) {
                TrtcMusicPlayer.getInstance(requireContext())
                TrtcManager.trtcCloud.muteLocalAudio(false)
                viewModel.setState(RoomEventState.Stopped)
            } else if (user != null) {
                viewModel.setState(RoomEventState.Loading)
            } else {
                viewModel.setState(RoomEventState.Playing)
            }
        }
    }
}
