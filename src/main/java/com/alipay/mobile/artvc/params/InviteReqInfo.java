package com.alipay.mobile.artvc.params;

/**
 * Invite request. Each request gets its own task id when it is built; replies and timeouts name it.
 */
public class InviteReqInfo {
    public String inviteTaskId = java.util.UUID.randomUUID().toString();
    public String inviteeUid;
    public String extraInfo;
    public String sessionId;
    public int channelType;
    public boolean audioEnable;
    public boolean videoEnable;

    @Override
    public String toString() {
        return "InviteReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
