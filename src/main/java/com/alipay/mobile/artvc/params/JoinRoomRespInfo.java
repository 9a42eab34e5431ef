/*
 * Result of a join: base status, session id, and config and extra info as raw strings; it has no
 * room id or rtoken, unlike CreateRoomRespInfo.
 */
package com.alipay.mobile.artvc.params;

public class JoinRoomRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String sessionId;

    public String config;

    public String extraInfo;

    @Override
    public String toString() {
        return "JoinRoomRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", sessionId='" + sessionId + '\'' +
                ", config='" + config + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
