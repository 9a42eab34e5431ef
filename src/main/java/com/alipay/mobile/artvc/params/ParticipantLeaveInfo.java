package com.alipay.mobile.artvc.params;

/**
 * A participant that left the room, and how.
 */
public class ParticipantLeaveInfo {
    public String uid;
    public int exitType;

    @Override
    public String toString() {
        return "ParticipantLeaveInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
