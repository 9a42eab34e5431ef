// Stand-in for CameraKit's CameraView (com.wonderkiln.camerakit.CameraView), a camera preview:
// a plain black view over the Camera1 stand-in, which records sound alone.
package com.wonderkiln.camerakit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int PERMISSIONS_STRICT = 0;
    public static final int PERMISSIONS_LAZY = 1;
    public static final int PERMISSIONS_PICTURE = 2;

    /** Hears of a finished video and passes it to the listeners. */
    static class VideoCapture {
        private final CameraView view;

        VideoCapture(CameraView view) {
            this.view = view;
        }

        void videoCaptured(File file) {
            final CameraKitVideo video = new CameraKitVideo(file);
            view.post(() -> {
                for (CameraKitEventListener listener : new ArrayList<>(view.listeners)) listener.onVideo(video);
            });
        }
    }

    private final List<CameraKitEventListener> listeners = new ArrayList<>();
    private final Camera1 cameraImpl = new Camera1();
    private boolean started;
    private int permissions = PERMISSIONS_STRICT;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    /** Asks for the permissions the mode needs; the camera has nothing else to open. */
    public void start() {
        // CameraKit's start opens the camera and its preview, but this one only checks permissions
        // and may ask for them. It does nothing on a second call before stop() or on a disabled
        // view, and it asks nothing when the context is not an Activity.
        if (started || !isEnabled()) return;
        started = true;
        boolean camera = ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        boolean audio = ContextCompat.checkSelfPermission(getContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        if (permissions == PERMISSIONS_STRICT && (!camera || !audio) || permissions == PERMISSIONS_LAZY && !camera) {
            requestPermissions(true, true);
        } else if (permissions == PERMISSIONS_PICTURE && !camera) {
            requestPermissions(true, false);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            cameraImpl.stop();
        }
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        listeners.add(listener);
    }

    public void captureVideo(File videoFile) {
        cameraImpl.captureVideo(videoFile, new VideoCapture(this));
    }

    public void stopVideo() {
        cameraImpl.stopVideo();
    }

    private void requestPermissions(boolean camera, boolean audio) {
        if (!(getContext() instanceof Activity)) return;
        List<String> permissions = new ArrayList<>();
        if (camera) permissions.add("android.permission.CAMERA");
        if (audio) permissions.add("android.permission.RECORD_AUDIO");
        ActivityCompat.requestPermissions((Activity) getContext(), permissions.toArray(new String[0]), 16);
    }
}
