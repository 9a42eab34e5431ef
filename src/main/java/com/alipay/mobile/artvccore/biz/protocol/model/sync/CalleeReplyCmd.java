/*
 * Callee reply command naming the room, the replying uid and a boxed reply type; init fixes opcmd
 * to the CALLEE_REPLY code.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

/**
 * 被叫端回复
 */
public class CalleeReplyCmd extends AbstractCmd {

    /** 房间号 */
    public String roomId;
    /** 回复者uid */
    public String replyUid;
    /** 回复类型 */
    public Integer replyType;

    /**
     * Returns null when unset, because replyType is boxed.
     */
    public Integer getReplyType() {
        return replyType;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public void init() {
        setOpcmd(SyncCmd.CALLEE_REPLY.getCode());
    }

    public void setReplyType(Integer replyType) {
        this.replyType = replyType;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // replyUid is logged from its twelfth character on. An empty value prints null, and a
        // non-empty value under 11 characters throws StringIndexOutOfBoundsException.
        return "CalleeReplyCmd{" +
                "roomId='" + roomId + '\'' +
                ", replyUid='" + (TextUtils.isEmpty(replyUid) ? "null" : replyUid.substring(11)) + '\'' +
                ", replyType=" + replyType +
                '}';
    }
}
