// Stand-in for CameraKit's camera behind a CameraView (com.wonderkiln.camerakit.CameraImpl);
// the members keep the short names its callers use (i() stops the camera).
package com.wonderkiln.camerakit;

public abstract class CameraImpl {
    public abstract void i();
}
