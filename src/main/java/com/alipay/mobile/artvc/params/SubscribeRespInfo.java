/*
 * Carries the answer to a subscribe request: base response, feed id, stream id, ICE servers and
 * config, all strings.
 */
package com.alipay.mobile.artvc.params;

/**
 * 订阅响应结果
 */
public class SubscribeRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String feedId;
    public String streamId;
    public String iceServers;
    public String config;

    @Override
    public String toString() {
        // Prints feedId under the label feedInfo and does not print config.
        return "SubscribeRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", feedInfo='" + feedId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", iceServers='" + iceServers + '\'' +
                '}';
    }
}
