// Stand-in for the TRTC real-time audio SDK's TRTCCloudListener (see TRTCCloud): the callbacks the
// app overrides.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0: entered, after result ms; result < 0: an error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }
}
