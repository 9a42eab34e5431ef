// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

import android.content.Context;

public interface VideoCapturer {
    interface CapturerObserver {
        void onCapturerStarted(boolean success);
        void onCapturerStopped();
        void onFrameCaptured(VideoFrame frame);
    }
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);
    void startCapture(int width, int height, int framerate);
    void stopCapture() throws InterruptedException;
    void changeCaptureFormat(int width, int height, int framerate);
    void dispose();
    boolean isScreencast();
}
