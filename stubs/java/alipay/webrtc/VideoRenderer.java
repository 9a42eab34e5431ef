// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

public class VideoRenderer {
    public static class I420Frame {
    }
    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }
    public static void renderFrameDone(I420Frame frame) {}
}
