// Stand-in for the TRTC real-time audio SDK's TRTCCloud: the real SDK loads a native library that
// can't load here. A device stand-in: no audio is captured or sent; room entry and exit are
// answered on the main thread through the listener. Only the members the app calls.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager(mainHandler);
    private TRTCCloudListener listener;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Answers onEnterRoom with the time the entry took in ms (above 0 means success). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    /** Answers onExitRoom with reason 0 (left by the user). */
    public void exitRoom() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void startLocalAudio(int quality) {
    }

    public void muteLocalAudio(boolean mute) {
    }
}
