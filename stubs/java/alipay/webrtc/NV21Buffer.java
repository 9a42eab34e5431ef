// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

/** Holds an NV21 frame's bytes and size. */
public class NV21Buffer implements VideoFrame.Buffer {
    private final byte[] data;
    private final int width;
    private final int height;
    private final Runnable releaseCallback;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.releaseCallback = releaseCallback;
    }
    public byte[] getData() { return data; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public void release() { if (releaseCallback != null) releaseCallback.run(); }
}
