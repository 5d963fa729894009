/*
 * Plays one music URL through the TRTC audio effect manager. Constructing it also stores the
 * shared TRTC cloud, its beauty manager and a main-looper handler in TrtcManager, so those
 * lateinit fields exist only after the first MusicPlayer.getInstance call. playMusic and stopMusic
 * both use music id 0, so there is one track slot. The attached observer ignores every callback.
 */
package app.audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud

class TrtcMusicPlayer(context: Context) : MusicPlayer() {
    private var musicId = 0
    private var musicPath: String? = null
    private var musicName: String? = null
    val audioEffects: TXAudioEffectManager
    private var observer: MusicObserver? = null

    override fun playMusic(originalUrl: String) {
        // The fixed id 0 ties startPlayMusic, setMusicObserver and stopPlayMusic to the same
        // track, so a second playMusic call reuses that slot.
        val id = 0
        observer = MusicObserver()
        val param =
            TXAudioEffectManager.AudioMusicParam(id, originalUrl)
        // Publishing sends the music into the room stream, so remote users hear it as well as the
        // local device.
        param.publish = true
        audioEffects.startPlayMusic(param)
        audioEffects.setMusicObserver(id, observer)
    }

    override fun stopMusic() {
        audioEffects.stopPlayMusic(0)
    }

    private val mainHandler: Handler

    companion object {
        var INSTANCE: TrtcMusicPlayer? = null
    }

    class MusicObserver : TXAudioEffectManager.TXMusicPlayObserver {
        override fun onStart(id: Int, errCode: Int) {}
        override fun onPlayProgress(id: Int, curPtsMs: Long, durationMs: Long) {}
        override fun onComplete(id: Int, errCode: Int) {}
    }

    init {
        TrtcManager.trtcCloud = TRTCCloud.sharedInstance(context)
        TrtcManager.beautyManager = TrtcManager.trtcCloud.beautyManager
        TrtcManager.mainHandler = Handler(Looper.getMainLooper())
        audioEffects = TrtcManager.trtcCloud.audioEffectManager
        audioEffects.setAllMusicVolume(65)
        audioEffects.setVoiceCaptureVolume(100)
        mainHandler = Handler(Looper.getMainLooper())

    }
}
