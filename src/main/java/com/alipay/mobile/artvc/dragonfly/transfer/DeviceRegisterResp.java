/*
 * Registration reply carrying a code, message, token and heartbeatInterval; no unit for the
 * interval is fixed here, and unset ints read 0.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class DeviceRegisterResp {

    public int code;
    public String msg;
    public String token;
    public int heartbeatInterval;

    @Override
    public String toString() {
        return "DeviceRegisterResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", heartbeatInterval=" + heartbeatInterval +
                '}';
    }
}
