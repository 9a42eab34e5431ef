/*
 * Feeds camera-style NV21 byte frames supplied by the app into a WebRTC capturer observer. The app
 * calls onFrame with raw bytes; if capture has started and an observer is set, the bytes are
 * wrapped with a timestamp into a VideoFrame and delivered on a shared background thread.
 * initialize must run before frames can flow, and startCapture must set the started flag,
 * otherwise frames are dropped.
 */
package com.alipay.mobile.artvc.video;

import alipay.webrtc.NV21Buffer;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alipay.mobile.artvc.log.Log;

import java.util.concurrent.TimeUnit;

public class CustomVideoCapturer implements VideoCapturer {
    public static final String TAG = "CustomVideoCapturer";

    public SurfaceTextureHelper          surfaceTextureHelper;
    public Context                       context;
    public VideoCapturer.CapturerObserver capturerObserver;
    /**
     * Volatile because it is written by start, stop and dispose while onFrame may be called on
     * another thread.
     */
    public volatile boolean                       isStarted = false;
    /**
     * Static, so every instance shares one delivery thread, created and started when the class
     * loads.
     */
    public static HandlerThread handlerThread;
    public static Handler handler;
    static {
        handlerThread = new HandlerThread("custom_camera_capture_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.context = applicationContext;
        this.capturerObserver = capturerObserver;
    }

    /**
     * The requested size and frame rate are ignored; frames go out at whatever dimensions onFrame
     * receives.
     */
    @Override
    public void startCapture(int width, int height, int framerate) {
        isStarted = true;
    }

    /**
     * Unlike dispose, this also tells the observer that capture has stopped.
     */
    @Override
    public void stopCapture() throws InterruptedException {
        isStarted = false;
        if (capturerObserver != null) {
            capturerObserver.onCapturerStopped();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        isStarted = false;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    public void onFrame(byte[] data, final int w, final int h, final int rotation) {
        Log.I(TAG, "onPreviewFrame， " + data.length);
        if (capturerObserver != null && isStarted) {
            // Millisecond clock converted to nanoseconds, e.g. 1500 ms becomes 1,500,000,000 ns,
            // so timestamps have only millisecond resolution.
            final long timestampNanos = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            Log.I(TAG, "onPreviewFrame, width = " + w + ", height = " + h + ", rotation = " + rotation);
            NV21Buffer       buffer   = new NV21Buffer(data, w, h, null);
            final VideoFrame frame    = new VideoFrame(buffer, rotation, timestampNanos);
            // Delivery is asynchronous and isStarted is checked only before posting, so a frame
            // posted just before stopCapture can still reach the observer afterwards.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    capturerObserver.onFrameCaptured(frame);
                    // Released once the observer has been called, dropping the reference this
                    // method took when it created the frame.
                    frame.release();
                }
            });
        }
    }
}
