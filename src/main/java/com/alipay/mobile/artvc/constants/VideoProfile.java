package com.alipay.mobile.artvc.constants;

/**
 * Camera publish profiles: size and frame rate. VideoFormat turns each into its width, height,
 * fps and bitrate; PROFILE_CUSTOM takes them from the publish config.
 */
public enum VideoProfile {
    PROFILE_DEFAULT,
    PROFILE_360_640P_15,
    PROFILE_540_960P_15,
    PROFILE_720_1280P_15,
    PROFILE_1080_1920P_15,
    PROFILE_360_640P_30,
    PROFILE_540_960P_30,
    PROFILE_720_1280P_30,
    PROFILE_1080_1920P_30,
    PROFILE_CUSTOM
}
