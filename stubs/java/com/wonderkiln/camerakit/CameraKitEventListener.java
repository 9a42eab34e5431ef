// Stand-in for CameraKit's listener (com.wonderkiln.camerakit.CameraKitEventListener).
package com.wonderkiln.camerakit;

public interface CameraKitEventListener {
    void onError(CameraKitError error);

    void onEvent(CameraKitEvent event);

    void onImage(CameraKitImage image);

    void onVideo(CameraKitVideo video);
}
