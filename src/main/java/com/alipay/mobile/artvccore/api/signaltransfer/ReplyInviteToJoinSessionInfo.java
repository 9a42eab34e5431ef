package com.alipay.mobile.artvccore.api.signaltransfer;

import com.alipay.mobile.artvccore.api.FunctionBaseInfo;

/**
 * The reply to an invite into a session.
 */
public class ReplyInviteToJoinSessionInfo {
    public String bizName;
    public String subBiz;
    public String uid;
    public String roomId;
    public String peerId;
    public FunctionBaseInfo.CallReplyType replyType;
}
