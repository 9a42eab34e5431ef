/*
 * Reply holding a code, message, roomId and rtoken; the code is 0 and the strings null until
 * assigned, and toString quotes the strings.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class RoomInfoResp {
    public int code;
    public String msg;
    public String roomId;
    public String rtoken;

    @Override
    public String toString() {
        return "RoomInfoResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                '}';
    }
}
