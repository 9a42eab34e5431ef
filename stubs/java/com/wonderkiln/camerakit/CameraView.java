// Stand-in for CameraKit's CameraView (com.wonderkiln.camerakit.CameraView), a camera preview:
// a plain black view over the Camera1 stand-in. The members keep the short names its callers
// use: u_2.b the listeners, r the camera, t whether it is started, k the permission mode
// (0 camera and microphone, 1 and 2 camera), w the camera worker, c() stops a video,
// b(camera, audio) asks for the permissions.
package com.wonderkiln.camerakit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final Handler w;

    static {
        HandlerThread worker = new HandlerThread("CameraViewWorker");
        worker.setDaemon(true);
        worker.start();
        w = new Handler(worker.getLooper());
    }

    public static class Dispatcher {
        public final List<CameraKitEventListener> b = new ArrayList<>();
    }

    /** Hears of a finished video and passes it to the listeners. */
    public static class VideoCapture {
        private final CameraView view;

        public VideoCapture(CameraView view, Object unused) {
            this.view = view;
        }

        void videoCaptured(File file) {
            final CameraKitVideo video = new CameraKitVideo(file);
            view.post(() -> {
                for (CameraKitEventListener listener : new ArrayList<>(view.u_2.b)) listener.onVideo(video);
            });
        }
    }

    /** Starts the camera; this one has nothing to open. */
    public static class Starter implements Runnable {
        public Starter(CameraView view) {
        }

        @Override
        public void run() {
        }
    }

    public final Dispatcher u_2 = new Dispatcher();
    public final CameraImpl r = new Camera1();
    public boolean t;
    public int k;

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

    public void c() {
        if (r instanceof Camera1) ((Camera1) r).stopVideo();
    }

    public void b(boolean camera, boolean audio) {
        if (!(getContext() instanceof Activity)) return;
        List<String> permissions = new ArrayList<>();
        if (camera) permissions.add("android.permission.CAMERA");
        if (audio) permissions.add("android.permission.RECORD_AUDIO");
        ActivityCompat.requestPermissions((Activity) getContext(), permissions.toArray(new String[0]), 16);
    }
}
