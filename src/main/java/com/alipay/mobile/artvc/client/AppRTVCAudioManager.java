/*
 * Wraps the system AudioManager to switch call audio between speakerphone and earpiece.
 */
package com.alipay.mobile.artvc.client;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes call audio to the speaker or the earpiece.
 */
public class AppRTVCAudioManager {
    public enum AudioDevice { SPEAKER_PHONE, EARPIECE }

    public final AudioManager audioManager;
    public AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;

    public AppRTVCAudioManager(Context context) {
        // With a null context, audioManager stays null. setDefaultAudioDevice then only records
        // the choice.
        audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setDefaultAudioDevice(AudioDevice device) {
        defaultAudioDevice = device;
        if (audioManager != null) {
            // Speakerphone is on only for SPEAKER_PHONE. EARPIECE turns it off.
            audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        }
    }
}
