// Stand-in for the native WebRTC audio engine (alipay.webrtc.voiceengine, not served): keeps the settings, plays and records nothing.
package alipay.webrtc.voiceengine;

public class WebRtcAudioManager {
    public static boolean blacklistDeviceForOpenSLESUsage;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }
}
