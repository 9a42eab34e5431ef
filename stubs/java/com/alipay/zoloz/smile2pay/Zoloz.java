// Stand-in for the zoloz face-camera service (not served): no camera on the host.
package com.alipay.zoloz.smile2pay;

import android.content.Context;

import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;

import java.util.Map;

/** register() reports that no camera can be opened; unregister() forgets the callback. */
public class Zoloz {
    private static Zoloz instance;
    private CameraPreviewCallback callback;

    public static synchronized Zoloz getInstance(Context context) {
        if (instance == null) {
            instance = new Zoloz();
        }
        return instance;
    }

    public void register(int mode, Map<String, Object> params, CameraPreviewCallback callback) {
        this.callback = callback;
        callback.onError(-1, "no camera", null);
    }

    public void unregister(CameraPreviewCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }
}
