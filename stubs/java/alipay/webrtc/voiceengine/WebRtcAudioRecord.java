// Stand-in for the native WebRTC audio engine (alipay.webrtc.voiceengine, not served): keeps the settings, plays and records nothing.
package alipay.webrtc.voiceengine;

public class WebRtcAudioRecord {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);
        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);
        void onWebRtcAudioRecordError(String errorMessage);
    }

    public static WebRtcAudioRecordErrorCallback errorCallback;
    public static volatile boolean microphoneMute;

    public static void setErrorCallback(WebRtcAudioRecordErrorCallback callback) { errorCallback = callback; }
    public static void setMicrophoneMute(boolean mute) { microphoneMute = mute; }
}
