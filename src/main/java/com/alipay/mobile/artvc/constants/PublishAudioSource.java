/*
 * Audio sources a publish can use; LocalAudioInfo defaults to MIC.
 */
package com.alipay.mobile.artvc.constants;

public enum PublishAudioSource {
    AUDIO_SOURCE_NULL,
    AUDIO_SOURCE_MIC
}
