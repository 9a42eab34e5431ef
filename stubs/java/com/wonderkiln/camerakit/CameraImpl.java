// Stand-in for CameraKit's camera behind a CameraView (com.wonderkiln.camerakit.CameraImpl).
package com.wonderkiln.camerakit;

public abstract class CameraImpl {
    public abstract void stop();
}
