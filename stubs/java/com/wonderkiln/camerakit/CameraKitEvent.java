// Stand-in for CameraKit's CameraKitEvent (com.wonderkiln.camerakit), whose library is not served; the
// stand-in camera sends none.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}
