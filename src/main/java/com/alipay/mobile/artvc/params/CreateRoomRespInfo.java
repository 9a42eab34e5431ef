/*
 * Result of a room creation: base status plus room id, session id, rtoken, and config and extra
 * info kept as raw strings.
 */
package com.alipay.mobile.artvc.params;

public class CreateRoomRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String roomId;
    public String sessionId;
    public String rtoken;

    /**
     * Kept as plain strings, unlike CreateRoomParams.extraInfo, which is a JSONObject.
     */
    public String config;

    public String extraInfo;

    @Override
    public String toString() {
        return "CreateRoomRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", roomId='" + roomId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", config='" + config + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
