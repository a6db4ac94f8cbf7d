// Stand-in for LiteAV TXDeviceManager (not served): remembers which camera is chosen (no camera is opened).
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
