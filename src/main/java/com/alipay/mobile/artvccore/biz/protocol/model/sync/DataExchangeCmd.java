/*
 * Exchange command that carries an iceMsg string for a room together with the sender's uid; init
 * fixes opcmd to the DATA_EXCHANGE code.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

public class DataExchangeCmd extends AbstractCmd {

    /**
     * 交换的内容
     */
    public String iceMsg;
    /**
     * 自己的uid
     */
    public String uid;
    /** 房间号 */
    public String roomId;

    public String getIceMsg() {
        return iceMsg;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void init() {
        setOpcmd(SyncCmd.DATA_EXCHANGE.getCode());
    }

    public void setIceMsg(String iceMsg) {
        this.iceMsg = iceMsg;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // The uid is labelled peerId here and shown from its twelfth character on, while iceMsg is
        // printed whole; a non-empty uid under 11 characters makes substring throw.
        return "DataExchangeCmd{" +
                "roomId='" + roomId + '\'' +
                ", peerId='" + (TextUtils.isEmpty(uid) ? "null" : uid.substring(11)) + '\'' +
                ", iceMsg='" + iceMsg + '\'' +
                '}';
    }
}
