/*
 * Exit notice holding the leaving peer's uid and the room; init sets opcmd to the EXIT_CALL code.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

/**
 * 离开会话通知
 */
public class ExitCallCmd extends AbstractCmd {

    /** peer的uid */
    public String uid;
    /** 房间号 */
    public String roomId;

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void init() {
        setOpcmd(SyncCmd.EXIT_CALL.getCode());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Same uid rule as the other commands: an empty uid prints null, otherwise the text after
        // the first 11 characters is shown, and a shorter non-empty uid throws.
        return "ExitCallCmd{" +
                "peerId='" + (TextUtils.isEmpty(uid) ? "null" : uid.substring(11)) + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
