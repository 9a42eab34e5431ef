/*
 * Drives CameraHelper from surface events. Creation opens the front camera, sets the video size
 * and makes a new recorder. Each size change restarts the preview and refreshes the parameters.
 * Destruction releases the camera and nulls the field so that later null checks skip it.
 */
package app.util;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

public class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final CameraHelper helper;

    public CameraSurfaceCallback(CameraHelper helper) {
        this.helper = helper;
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        helper.startPreview(surfaceHolder);
        helper.refreshCamera();
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        helper.openFrontCamera();
        helper.setVideoSize();
        helper.setPictureSize();
        helper.mediaRecorder = new MediaRecorder();
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (helper.camera != null) {
            helper.camera.release();
            helper.camera = null;
        }
    }
}
