/*
 * Body of the request WebSocketProcessor sends under the cmd replayOfInvite: the answer to one
 * invite, with its room, business, user and task ids, the reply code and the enabled tracks.
 */
package com.alipay.mobile.artvc.params;

/**
 * Reply to an invite.
 */
public class ReplyOfInviteReqInfo {
    public String inviterUid;
    public int reply;
    public String roomId;
    public String bizName;
    public String subBiz;
    public String uid;
    public com.alibaba.fastjson.JSON extra;
    public String appId;
    public String workspaceId;
    public String inviteTaskId;
    public boolean audioEnable;
    public boolean videoEnable;

    @Override
    public String toString() {
        return "ReplyOfInviteReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
