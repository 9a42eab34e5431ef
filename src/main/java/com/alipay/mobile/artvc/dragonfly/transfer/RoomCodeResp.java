/*
 * Reply with an int code, a message and a roomCode string.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class RoomCodeResp {
    public int code;
    public String msg;
    public String roomCode;
    /**
     * Set to 0, the same value an unassigned int would have; toString prints it unquoted.
     */
    public int expired = 0;

    @Override
    public String toString() {
        return "RoomCodeResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", roomCode='" + roomCode + '\'' +
                ", expired=" + expired +
                '}';
    }
}
