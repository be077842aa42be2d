// Stand-in for Tencent LiteAV's com.tencent.liteav.device.TXDeviceManager: keeps which camera,
// front or rear, is in use.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
