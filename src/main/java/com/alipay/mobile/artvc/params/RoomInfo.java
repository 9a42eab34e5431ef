/*
 * Pairs a room id with an rtoken, both strings that start out null.
 */
package com.alipay.mobile.artvc.params;

public class RoomInfo {
    public String roomId;
    public String rtoken;

    @Override
    public String toString() {
        return "RoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                '}';
    }
}
