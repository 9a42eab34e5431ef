// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

public class SurfaceTextureHelper {
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) { return new SurfaceTextureHelper(); }
    public void dispose() {}
}
