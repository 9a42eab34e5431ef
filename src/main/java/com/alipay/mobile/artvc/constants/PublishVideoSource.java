/*
 * Video sources; CUSTOM makes PeerConnectionHandler create a CustomVideoCapturer.
 */
package com.alipay.mobile.artvc.constants;

public enum PublishVideoSource {
    VIDEO_SOURCE_NULL,
    VIDEO_SOURCE_CAMERA,
    VIDEO_SOURCE_SCREEN,
    VIDEO_SOURCE_CUSTOM
}
