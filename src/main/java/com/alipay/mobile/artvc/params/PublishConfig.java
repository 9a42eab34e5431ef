/*
 * Holds the settings for publishing a stream: the video source, the encoding profile, the audio
 * source, custom encoding width, height, fps and bitrate bounds, and the timeout for asynchronous
 * calls. All fields are public and mutable. Their defaults are camera, the default profile,
 * microphone and a timeout of 60, and every custom encoding value starts at 0.
 */
package com.alipay.mobile.artvc.params;

import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.VideoProfile;

/**
 * 推流配置
 */
public class PublishConfig {
    /** 推流源 */
    public PublishVideoSource videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
    /** 推流视频编码规格 */
    public VideoProfile videoProfile = VideoProfile.PROFILE_DEFAULT;
    /** 音频源 */
    public PublishAudioSource audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
    /** 自定义推流编码：width */
    public int videoCustomWidth;
    /** 自定义推流编码：height */
    public int videoCustomHeight;
    /** 自定义推流编码：fps */
    public int videoCustomFps;
    /** 自定义推流编码：maxBitrate */
    public int videoCustomMaxBitrate;
    /** 自定义推流编码：minBitrate */
    public int videoCustomMinBitrate;

    /**
     * 异步 api 的超时
     */
    public int timeout = 60;

    @Override
    public String toString() {
        // Lists all nine fields in declaration order; enum fields print through their own
        // toString, so a field set to null shows as null.
        return "PublishConfig{" +
                "videoSource=" + videoSource +
                ", videoProfile=" + videoProfile +
                ", audioSource=" + audioSource +
                ", videoCustomWidth=" + videoCustomWidth +
                ", videoCustomHeight=" + videoCustomHeight +
                ", videoCustomFps=" + videoCustomFps +
                ", videoCustomMaxBitrate=" + videoCustomMaxBitrate +
                ", videoCustomMinBitrate=" + videoCustomMinBitrate +
                ", timeout=" + timeout +
                '}';
    }
}
