// Stand-in for the TRTC SDK's TXBeautyManager (see com.tencent.trtc.TRTCCloud): the app only holds it.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
