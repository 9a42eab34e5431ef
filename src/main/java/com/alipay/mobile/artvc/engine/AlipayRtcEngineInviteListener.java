package com.alipay.mobile.artvc.engine;

import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;

/**
 * Invites: the result of inviting and of replying, an incoming invite and the invitee's reply.
 */
public interface AlipayRtcEngineInviteListener {
    void onInviteResponse(String inviteTaskId, int code, String msg);
    void onReplyResponse(String inviteTaskId, int code, String msg);
    void onInviteNotify(InviteInfo inviteInfo);
    void onReplyOfInviteNotify(ReplyOfInviteInfo replyInfo);
}
