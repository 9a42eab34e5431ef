/*
 * Plain data holder for a heartbeat request with public, mutable string fields; toString prints
 * every field, token included, in single quotes.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class DeviceHeartbeatReq {
    public String bizName;
    public String subBiz;
    public String uid;
    public String token;

    @Override
    public String toString() {
        return "DeviceHeartbeatReq{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
