/*
 * Request that carries a roomCode with the bizName, subBiz, uid and token strings; toString prints
 * token before roomCode, following field order, unlike RoomCodeReq.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class RoomInfoReq {
    public String bizName;
    public String subBiz;
    public String uid;
    public String token;
    public String roomCode;

    @Override
    public String toString() {
        return "RoomInfoReq{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", roomCode='" + roomCode + '\'' +
                '}';
    }
}
