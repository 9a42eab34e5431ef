/*
 * Holds a room id and its token as a plain mutable value; getToken and setToken read and write
 * rToken, and toString shows both fields.
 */
package com.alipay.mobile.artvccore.api;

/**
 * 房间信息
 */
public class APRoomInfo {
    public String roomId; // 房间号
    public String rToken; // 房间token

    public APRoomInfo( ) {
    }

    public String getRoomId( ) {
        return roomId;
    }

    public void setRoomId( String roomId ) {
        this.roomId = roomId;
    }

    public String getToken( ) {
        return rToken;
    }

    public void setToken( String token ) {
        this.rToken = token;
    }

    @Override
    public String toString( ) {
        return "APRoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", rToken='" + rToken + '\'' +
                '}';
    }
}
