/*
 * Manages a front camera preview and a MediaRecorder through public fields that
 * CameraSurfaceCallback and callers fill in. When the surface appears, the callback opens the
 * camera, picks a video size and creates the recorder; when the surface changes, it starts the
 * preview. restartRecording tears both down and rebuilds them. context and surfaceView are not set
 * in this class, so callers must assign them before startPreview or restartRecording runs, and
 * camera must be open before any parameter method is called.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CameraHelper {

    public Camera camera;
    public MediaRecorder mediaRecorder;
    public Context context;

    public int videoWidth = 0;
    public int videoHeight = 0;
    public SurfaceView surfaceView;

    public SurfaceHolder.Callback callback;

    public OnSaveFinishListener saveListener;

    /**
     * 设置视频参数
     */
    public void setVideoSize() {
        Camera.Parameters params = camera.getParameters();
        // The platform returns null here when video uses the preview sizes; this method expects a
        // list.
        List<Camera.Size> sizelist = params.getSupportedVideoSizes();
        // Uses the fourth size from the end. With fewer than four supported sizes the first size
        // is used.
        videoWidth = sizelist.get(sizelist.size() >= 4 ? sizelist.size() - 4 : 0).width;
        videoHeight = sizelist.get(sizelist.size() >= 4 ? sizelist.size() - 4 : 0).height;
        Camera.Size size = sizelist.get(sizelist.size()>=4? sizelist.size() - 4:0);
        videoWidth = size.width;
        videoHeight = size.height;
    }

    /**
     * 设置图片参数
     */
    public void setPictureSize() {
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> list = params.getSupportedPictureSizes();
        for (int i = 0; i < list.size(); i++) {
            int w = list.get(i).width;
            int h = list.get(i).height;
        }
    }

    /**
     * 设置预览参数
     *
     * @param holder
     */
    public void startPreview(SurfaceHolder holder) {
        try {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
            Display display = mWindowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            Camera.Parameters mParams = camera.getParameters();
            List<Camera.Size> list = mParams.getSupportedPreviewSizes();
            int[] ws = new int[list.size()];
            final int[] hs = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                int h = list.get(i).height;
                // Camera sizes are given in landscape while the display is rotated to portrait, so
                // preview width is compared with screen height and preview height with screen
                // width.
                ws[i] = Math.abs(list.get(i).width - point.y);
                hs[i] = Math.abs(h - point.x);
            }
            int ex = ws[0];
            int index_x = 0;
            for (int i = 0; i < ws.length; i++) {
                // Because the test is <=, a tie selects the later size. Example: sizes 1280x720,
                // 1920x1080 and 2400x1080 against a 2340-pixel screen height give differences of
                // 1060, 420 and 60, so 2400x1080 is chosen.
                if (ws[i] <= ex) {
                    ex = ws[i];
                    index_x = i;
                }
            }
            int index_y = 0;
            ex = hs[0];
            for (int i = 0; i < hs.length; i++) {
                if (hs[i] < ex) {
                    ex = hs[i];
                    index_y = i;
                }
            }
            List<Integer> listf = mParams.getSupportedPreviewFrameRates();
            mParams.setPreviewSize(list.get(index_x).width, list.get(index_x).height);
            // Takes the last rate in the platform's list, whatever its value.
            mParams.setPreviewFrameRate(listf.get(listf.size() - 1));
            camera.setParameters(mParams);
            camera.setPreviewDisplay(holder);
            // Rotates the preview 90 degrees so it appears upright on a portrait screen.
            camera.setDisplayOrientation(90);
            camera.startPreview();

        } catch (IOException mIOException) {
            // An IOException from setPreviewDisplay is only printed, and in that case the preview
            // is not started.
            mIOException.printStackTrace();
        }
    }

    /**
     * 调用前置摄像机
     */
    public void openFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // The loop keeps going after a match, so with several front cameras the field ends up
            // holding the last one; with none, camera keeps its previous value.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                this.camera = Camera.open(i);
        }
    }

    /**
     * 重新录制
     */
    public void restartRecording() {
        // The recorder is released before the camera it may use; mediaRecorder must be non-null
        // here.
        mediaRecorder.release();
        // 释放camera
        if (camera != null) {
            camera.release();
        }
        mediaRecorder = null;
        openFrontCamera();
        mediaRecorder = new MediaRecorder();
        startPreview(surfaceView.getHolder());

        if (saveListener != null)
            saveListener.saveFinish();
    }

    public void deleteVideoFile(String url, String fielName) {
        try {
            // reset throws IllegalStateException when the recorder is in a state that cannot
            // reset; that exception is ignored so the file deletion still goes ahead.
            mediaRecorder.reset();
        } catch (IllegalStateException e) {
        }
        // Example: url /sdcard/v and fielName a give /sdcard/v/a.mp4.
        File vecordFile = new File(url + File.separator + fielName + ".mp4");
        if (vecordFile.exists()) {
            vecordFile.delete();
        }
    }

    public void refreshCamera() {
        try {
            // Reapplies the current parameters and cancels autofocus; any exception, including one
            // from a null or released camera, is ignored.
            camera.setParameters(camera.getParameters());
            camera.cancelAutoFocus();
        } catch (Exception e) {

        }

    }

    public interface OnSaveFinishListener {
        void saveFinish();
    }
}
