/*
 * Chooses which local video and audio source an unpublish targets; left unchanged it names the
 * camera and the microphone, and toString prints both as JSON.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;

/**
 * Which local source to stop publishing.
 */
public class UnpublishConfig {
    public PublishVideoSource videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
    public PublishAudioSource audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;

    @Override
    public String toString() {
        return "UnpublishConfig" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
