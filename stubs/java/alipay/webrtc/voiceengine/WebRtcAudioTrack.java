// Stand-in for the native WebRTC audio engine (alipay.webrtc.voiceengine, not served): keeps the settings, plays and records nothing.
package alipay.webrtc.voiceengine;

public class WebRtcAudioTrack {
    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface ErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);
        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);
        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static ErrorCallback errorCallback;
    public static volatile boolean speakerMute;

    public static void setErrorCallback(ErrorCallback callback) { errorCallback = callback; }
    public static void setSpeakerMute(boolean mute) { speakerMute = mute; }
}
