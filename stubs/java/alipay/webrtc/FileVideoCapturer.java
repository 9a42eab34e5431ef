// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

import android.content.Context;

/** Reads no file: captures nothing. */
public class FileVideoCapturer implements VideoCapturer {
    public FileVideoCapturer(String inputFile) throws java.io.IOException {}
    @Override public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {}
    @Override public void startCapture(int width, int height, int framerate) {}
    @Override public void stopCapture() {}
    @Override public void changeCaptureFormat(int width, int height, int framerate) {}
    @Override public void dispose() {}
    @Override public boolean isScreencast() { return false; }
}
