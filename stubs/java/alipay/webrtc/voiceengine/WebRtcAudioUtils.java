// Stand-in for the native WebRTC audio engine (alipay.webrtc.voiceengine, not served): keeps the settings, plays and records nothing.
package alipay.webrtc.voiceengine;

public class WebRtcAudioUtils {
    public static boolean useWebRtcBasedAcousticEchoCanceler;
    public static boolean useWebRtcBasedAutomaticGainControl;
    public static boolean useWebRtcBasedNoiseSuppressor;

    public static synchronized void setWebRtcBasedAcousticEchoCanceler(boolean enable) { useWebRtcBasedAcousticEchoCanceler = enable; }
    public static synchronized void setWebRtcBasedAutomaticGainControl(boolean enable) { useWebRtcBasedAutomaticGainControl = enable; }
    public static synchronized void setWebRtcBasedNoiseSuppressor(boolean enable) { useWebRtcBasedNoiseSuppressor = enable; }
    public static int getDefaultSampleRateHz() { return 16000; }
}
