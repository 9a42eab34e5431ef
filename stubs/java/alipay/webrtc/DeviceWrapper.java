// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

import android.media.AudioManager;

/** Reports the device's native output sample rate (48 kHz when the device does not say). */
public class DeviceWrapper {
    public static int getAudioSampleRateLevel(AudioManager audioManager) {
        String rate = audioManager == null ? null : audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        try {
            return rate == null ? 48000 : Integer.parseInt(rate);
        } catch (NumberFormatException e) {
            return 48000;
        }
    }
}
