package com.alipay.mobile.artvc.params;

/**
 * Which local video to mute; the client mutes every local video stream.
 */
public class LocalVideoInfo {
}
