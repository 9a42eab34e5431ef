// Stand-in for the zoloz face-camera service (not served): no camera on the host.
package com.alipay.zoloz.smile2pay.camera;

import android.os.ParcelFileDescriptor;

public class CameraParams {
    private final int width;
    private final int height;
    private final int rotate;
    private final ParcelFileDescriptor parcelFileDescriptor;

    public CameraParams(int width, int height, int rotate, ParcelFileDescriptor parcelFileDescriptor) {
        this.width = width;
        this.height = height;
        this.rotate = rotate;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRotate() { return rotate; }
    public ParcelFileDescriptor getParcelFileDescriptor() { return parcelFileDescriptor; }
}
