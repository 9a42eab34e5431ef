/*
 * Carries the answer to a publish request: a base response plus stream id, tag, ICE servers and
 * config, each kept as a plain string.
 */
package com.alipay.mobile.artvc.params;

/**
 * 推流响应结果
 */
public class PublishRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String streamId;
    public String tag;
    public String iceServers;
    public String config;

    @Override
    public String toString() {
        // Only the string fields are quoted; baseResponseInfo is printed through its own toString.
        return "PublishRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", streamId='" + streamId + '\'' +
                ", tag='" + tag + '\'' +
                ", iceServers='" + iceServers + '\'' +
                ", config='" + config + '\'' +
                '}';
    }
}
