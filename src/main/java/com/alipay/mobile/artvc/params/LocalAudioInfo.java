/*
 * Plain data; toString gives the class name followed by its JSON.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;

/**
 * Which local audio to mute.
 */
public class LocalAudioInfo {
    /**
     * Defaults to the microphone, so new LocalAudioInfo() names AUDIO_SOURCE_MIC.
     */
    public PublishAudioSource audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;

    @Override
    public String toString() {
        return "LocalAudioInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
