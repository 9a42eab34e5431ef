/*
 * Handles the invited side of session invitations. On construction it registers itself with the
 * shared SignalReceiverManager under the session-invite type and gives the SignalSender that
 * manager as its receiver. Of the SignalReceiver callbacks, only an incoming invitation and the
 * response to this side's reply are acted on. Each of those is passed to the InviteEvent listener
 * when one is set, and the rest are empty. replyInviteToJoinSesseion builds the answer from the
 * stored identity plus the caller's room, peer and reply type, and sends it through the sender.
 */
package com.alipay.mobile.artvccore.biz.handler;

import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyInviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;

public class SessionInvitedHandler implements SignalReceiver {

    public SignalSender signalSender;
    public String  bizName;
    public String subBiz;
    public String uid;
    public InviteEvent inviteEvent;

    public SessionInvitedHandler(String uid,
                                 String bizName, String subBiz,
                                 SignalSender signalSender,
                                 InviteEvent events) {
        this.bizName = bizName;
        this.subBiz = subBiz;
        this.uid = uid;
        this.signalSender = signalSender;
        this.inviteEvent=events;
        // The sender is given the manager rather than this handler, so incoming signals reach this
        // object only through the registration below.
        SignalReceiverManager instance = SignalReceiverManager.getInstance();
        // 注册接收 invite 相关消息
        instance.registerReceiver(SignalReceiverManager.BIZTYPE.TypeSessionInvite, this);
        // signalSender is used here without a null check, so a null sender fails in the
        // constructor even though replyInviteToJoinSesseion checks for null later.
        this.signalSender.setSignalReceiver(instance);
    }


    @Override
    public void recvInviteToJoinSessionReply(boolean isSuccess) {
    }


    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo) {
        // With no listener set, the invitation is dropped without notice.
        if (this.inviteEvent!=null)
        this.inviteEvent.onRecvInviteInfo(inviteToJoinSessionInfo);
    }

    @Override
    public void recvReplyInviteToJoinSessionReply(boolean isSuccess) {
        // Passes on the success flag of the response to a reply sent through
        // replyInviteToJoinSesseion.
        if (this.inviteEvent != null)
            this.inviteEvent.onReply(isSuccess);
    }

    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo meta) {

    }


    /**
     * This callback and all that follow, up to recvUserExitSessionInfo, are empty. Session, ICE,
     * function-call, message, heartbeat and exit signals have no effect on this handler.
     */
    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo sessionInfo) {

    }

    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo) {

    }

    @Override
    public void recvJoinSessionUser(JoinSessionUser info) {

    }

    @Override
    public void recvExitSessionReply(boolean b) {

    }

    @Override
    public void recvICEServerInfo(AVCallICEServerInfo info) {

    }

    @Override
    public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo info) {

    }

    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean isSuccess) {

    }

    @Override
    public void recvAVCallQualityReportReply(boolean isSuccess) {

    }

    @Override
    public void recvAVCallTimeCostReportReply(boolean isSuccess) {

    }

    @Override
    public void recvCreateFunctionCallReply(boolean isSuccess) {

    }

    @Override
    public void recvFunctionCallInfo(FunctionCallInfo functionCallInfo) {

    }

    @Override
    public void recvExitFunctionCallReply(boolean isSuccess) {

    }

    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo functionCallInfo) {

    }

    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {

    }

    @Override
    public void recvReplyFunctionCallReply(boolean isSuccess) {

    }

    @Override
    public void recvRecordMediaReplay(boolean isSuccess) {

    }

    @Override
    public void recvMessageSendReply(boolean isSuccess) {

    }

    @Override
    public void recvMessage(MessageReceiveInfo info) {

    }

    @Override
    public void recvHeartbeatReply(boolean isSuccess) {

    }

    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage message) {

    }

    /**
     * bizName, subBiz and uid come from the constructor, and only the room, peer and reply type
     * vary per call. A null signalSender means nothing is sent and no error is reported.
     */
    public void replyInviteToJoinSesseion( String roomId, String peerid,
                            FunctionBaseInfo.CallReplyType callReplyType )
    {
        ReplyInviteToJoinSessionInfo replyInviteInfo = new ReplyInviteToJoinSessionInfo();
        replyInviteInfo.bizName = bizName;
        replyInviteInfo.subBiz = subBiz;
        replyInviteInfo.uid = uid;
        replyInviteInfo.roomId = roomId;
        replyInviteInfo.peerId = peerid;
        replyInviteInfo.replyType = callReplyType;

        if (signalSender != null) {
            signalSender.replyInviteToJoinSession(replyInviteInfo);
        }
    }

    /**
     * onRecvInviteInfo receives each incoming invitation, and onReply receives the success flag
     * from recvReplyInviteToJoinSessionReply.
     */
    public interface InviteEvent {
        void onRecvInviteInfo(InviteToJoinSessionInfo info);
        void onReply(boolean s);
    }
}
