/*
 * Heartbeat reply holding an int code and a message; the code reads 0 and the message null until
 * assigned.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class DeviceHeartbeatResp {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "DeviceHeartbeatResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
