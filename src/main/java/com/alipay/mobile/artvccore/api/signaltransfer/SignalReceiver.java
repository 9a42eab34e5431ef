/*
 * Callback side of the signalling channel. ARTVCManager.setSignalSender hands
 * SignalReceiverManager's instance to the sender as its receiver, and the sender calls these
 * methods as the server answers requests or pushes notifications. Most request replies carry only
 * a boolean success flag, while notifications carry one of the pass-through signal objects.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

/**
 * What the session server sends back: replies to each SignalSender request and its notifications.
 */
public interface SignalReceiver {
    void recvInviteToJoinSessionReply(boolean isSuccess);
    void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo);
    void recvReplyInviteToJoinSessionReply(boolean isSuccess);
    void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo meta);
    /**
     * The create and join replies carry response objects instead of the boolean flag that the
     * other request replies use.
     */
    void recvCreateSessionReply(CreateSessionRespInfo sessionInfo);
    void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo);
    void recvJoinSessionUser(JoinSessionUser info);
    void recvExitSessionReply(boolean b);
    void recvICEServerInfo(AVCallICEServerInfo info);
    void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo info);
    void recvExchangeAVCallConnectionInfoReply(boolean isSuccess);
    void recvAVCallQualityReportReply(boolean isSuccess);
    void recvAVCallTimeCostReportReply(boolean isSuccess);
    void recvCreateFunctionCallReply(boolean isSuccess);
    void recvFunctionCallInfo(FunctionCallInfo functionCallInfo);
    void recvExitFunctionCallReply(boolean isSuccess);
    void recvExitFunctionCallInfo(FunctionCallInfo functionCallInfo);
    void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo);
    void recvReplyFunctionCallReply(boolean isSuccess);
    /**
     * The method is spelled recvRecordMediaReplay, so an implementation must use that exact name
     * to override it.
     */
    void recvRecordMediaReplay(boolean isSuccess);
    void recvMessageSendReply(boolean isSuccess);
    void recvMessage(MessageReceiveInfo info);
    void recvHeartbeatReply(boolean isSuccess);
    void recvUserExitSessionInfo(UserExitSessionMessage message);
}
