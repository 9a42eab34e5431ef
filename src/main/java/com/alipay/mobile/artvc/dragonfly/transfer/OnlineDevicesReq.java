/*
 * Request for online devices with the same four string fields as the heartbeat request; toString
 * prints them in declaration order, each in quotes.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class OnlineDevicesReq {

    public String bizName;
    public String subBiz;
    public String uid;
    public String token;

    @Override
    public String toString() {
        return "OnlineDevicesReq{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
