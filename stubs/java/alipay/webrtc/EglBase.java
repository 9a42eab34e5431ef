// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

/** No GL on the host: a context object that only stands for one. */
public class EglBase {
    public static class Context {
    }
    public static final int[] CONFIG_PLAIN = new int[0];
    private final Context context = new Context();

    public static EglBase create() { return new EglBase(); }
    public static EglBase create(Context sharedContext) { return new EglBase(); }
    public static EglBase create(Context sharedContext, int[] configAttributes) { return new EglBase(); }
    public Context getEglBaseContext() { return context; }
    public void release() {}
}
