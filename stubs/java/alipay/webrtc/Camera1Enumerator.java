// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

/** Names no camera: the host has none. */
public class Camera1Enumerator implements CameraEnumerator {
    public Camera1Enumerator() {}
    public Camera1Enumerator(boolean captureToTexture) {}
    @Override public String[] getDeviceNames() { return new String[0]; }
    @Override public boolean isFrontFacing(String deviceName) { return false; }
    @Override public boolean isBackFacing(String deviceName) { return false; }
    @Override public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) { return null; }
}
