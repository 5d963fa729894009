/*
 * Defines the play and stop contract and hands out one shared TrtcMusicPlayer, built from the
 * first context passed in, while later contexts are ignored.
 */
package app.audio

import android.content.Context

abstract class MusicPlayer {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): MusicPlayer {
            if (TrtcMusicPlayer.INSTANCE == null) {
                synchronized(TrtcMusicPlayer::class) {
                    // Checked again under the lock so a thread that waited does not build a second
                    // player.
                    if (TrtcMusicPlayer.INSTANCE == null) {
                        TrtcMusicPlayer.INSTANCE = TrtcMusicPlayer(context)
                    }
                }
            }
            return TrtcMusicPlayer.INSTANCE!!
        }
    }

    abstract fun playMusic(originalUrl: String)
    abstract fun stopMusic()
}
