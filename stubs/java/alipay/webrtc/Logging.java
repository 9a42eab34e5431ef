// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

/** Logs through android.util.Log. */
public class Logging {
    public static void d(String tag, String message) { android.util.Log.d(tag, message); }
    public static void e(String tag, String message) { android.util.Log.e(tag, message); }
    public static void w(String tag, String message) { android.util.Log.w(tag, message); }
}
