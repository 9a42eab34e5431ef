/*
 * Publish request for one local stream, with its session, stream tag, frame rate, bitrate cap,
 * resolution and enabled tracks; toString prints it as JSON.
 */
package com.alipay.mobile.artvc.params;

/**
 * Publish request for one local stream.
 */
public class PublishReqInfo {
    public String sessionId;
    public String StreamTag;
    public int fps;
    public int maxBitrate;
    public String resolution;
    public boolean audioEnable;
    public boolean videoEnable;

    @Override
    public String toString() {
        return "PublishReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
