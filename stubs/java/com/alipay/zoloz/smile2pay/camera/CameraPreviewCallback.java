// Stand-in for the zoloz face-camera service (not served): no camera on the host.
package com.alipay.zoloz.smile2pay.camera;

import java.util.Map;

public interface CameraPreviewCallback {
    void onCameraInit(CameraParams cameraParams, Map<String, Object> extras);
    void onPreviewFrame(byte[] data);
    void onCameraRelease(Map<String, Object> extras);
    void onError(int code, String message, Map<String, Object> extras);
}
