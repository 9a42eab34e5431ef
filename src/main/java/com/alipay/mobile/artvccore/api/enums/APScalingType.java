package com.alipay.mobile.artvccore.api.enums;

/**
 * How a video view fits the frame: whole frame, filled, or between the two.
 */
public enum APScalingType {
    SCALE_ASPECT_FIT,
    SCALE_ASPECT_FILL,
    SCALE_ASPECT_BALANCED
}
