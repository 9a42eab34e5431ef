/*
 * Request carrying a roomId plus the bizName, subBiz, uid and token fields also found in the
 * device requests; all five are public mutable strings that toString prints in quotes.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class RoomCodeReq {
    public String bizName;
    public String subBiz;
    public String uid;
    public String roomId;
    public String token;

    @Override
    public String toString() {
        return "RoomCodeReq{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", roomId='" + roomId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
