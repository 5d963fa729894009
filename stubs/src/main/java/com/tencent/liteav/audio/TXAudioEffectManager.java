// Stand-in for the TRTC SDK's TXAudioEffectManager (see com.tencent.trtc.TRTCCloud): a device
// stand-in that plays nothing; a started music reports onStart then onComplete on the main thread
// to the observer set for its id.
package com.tencent.liteav.audio;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    private final Handler mainHandler;
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();

    public TXAudioEffectManager(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMs, long durationMs);

        void onComplete(int id, int errCode);
    }

    public void startPlayMusic(AudioMusicParam param) {
        final int id = param.id;
        // posted: the app sets the observer right after starting
        mainHandler.post(() -> {
            TXMusicPlayObserver observer = observers.get(id);
            if (observer != null) {
                observer.onStart(id, 0);
                observer.onComplete(id, 0);
            }
        });
    }

    public void stopPlayMusic(int id) {
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        observers.put(id, observer);
    }

    public void setAllMusicVolume(int volume) {
    }

    public void setVoiceCaptureVolume(int volume) {
    }

    public void seekMusicToPosInMS(int id, int pts) {
    }
}
