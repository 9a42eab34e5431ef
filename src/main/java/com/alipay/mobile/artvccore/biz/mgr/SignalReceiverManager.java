/*
 * Routes every SignalReceiver callback from the signalling layer to one of four delegate
 * receivers, picked per callback by business category. Callers get the shared object from
 * getInstance, install delegates with registerReceiver, and then hand it to whatever delivers
 * signals. Session, function-call, join and heartbeat callbacks go to the session delegate,
 * message results to the text-message delegate, and report, ICE and connection callbacks to the
 * VCRTC delegate. Incoming invitations and replies to invitation replies go to the invite
 * delegate. A callback whose delegate is unset is dropped without error, so signals that arrive
 * before registration are lost.
 */
package com.alipay.mobile.artvccore.biz.mgr;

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
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;

/**
 * The only state is the four delegate references, each read once per callback; this object keeps
 * no queue, so a signal is delivered synchronously on the caller's thread or not at all.
 */
public class SignalReceiverManager implements SignalReceiver {
    /**
     * Volatile so the double-checked locking in getInstance never hands a thread a reference to a
     * partly constructed object.
     */
    public static volatile SignalReceiverManager instance;
    /**
     * Each delegate starts null and is replaced whole by registerReceiver; volatile makes a newly
     * registered delegate visible to threads delivering signals without further locking.
     */
    public volatile SignalReceiver sessionTypeReceiver = null;
    public volatile SignalReceiver textMessageReceiver = null;
    public volatile SignalReceiver VCRTCReceiver = null;
    public volatile SignalReceiver sessionInviteReceiver = null;

    /**
     * Selects which of the four delegate fields registerReceiver writes; each constant maps to
     * exactly one field.
     */
    public enum BIZTYPE {
        TypeSession,
        TypeTextMessage,
        TypeVCRTC,
        TypeSessionInvite
    }

    /**
     * Lazily creates the shared dispatcher; the lock is taken only while instance is still null,
     * so later calls cost one volatile read.
     */
    public static SignalReceiverManager getInstance() {
        if (instance == null) {
            synchronized (SignalReceiverManager.class) {
                // Checked again under the lock because two threads can both pass the outer test;
                // without it the second would replace the first thread's object and drop its
                // registered delegates.
                if (instance == null) {
                    instance = new SignalReceiverManager();
                }
            }
        }
        return instance;
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvCreateSessionReply(CreateSessionRespInfo createSessionRespInfo) {
        // The volatile field is copied to a local once so the null check and the call use the same
        // reference; reading the field twice could throw if registerReceiver cleared it in
        // between. Every forwarding method below follows this pattern.
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvCreateSessionReply(createSessionRespInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvJoinSessionReply(joinSessionRespInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvHeartbeatReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvHeartbeatReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvExitSessionReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvExitSessionReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvExitFunctionCallReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvExitFunctionCallReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvMessageSendReply(boolean isSuccess) {
        // Send results for text messages go to the text-message delegate, not the session one.
        SignalReceiver signalReceiver = this.textMessageReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvMessageSendReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvMessage(MessageReceiveInfo messageReceiveInfo) {
        // Incoming messages share the text-message delegate with send results, so one registration
        // covers both directions.
        SignalReceiver signalReceiver = this.textMessageReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvMessage(messageReceiveInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvAVCallTimeCostReportReply(boolean isSuccess) {
        // Time-cost reports, quality reports, connection-info exchange, media recording, ICE
        // server info and connection info are all routed to the VCRTC delegate.
        SignalReceiver signalReceiver = this.VCRTCReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvAVCallTimeCostReportReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {
        // Join notifications for other users go to the session delegate together with the create
        // and join replies.
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvJoinSessionUser(joinSessionUser);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvExitFunctionCallInfo(FunctionCallInfo functionCallInfo) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvExitFunctionCallInfo(functionCallInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvUserExitSessionInfo(UserExitSessionMessage userExitSessionMessage) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvUserExitSessionInfo(userExitSessionMessage);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvAVCallQualityReportReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.VCRTCReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvAVCallQualityReportReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvCreateFunctionCallReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvCreateFunctionCallReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvExchangeAVCallConnectionInfoReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.VCRTCReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvExchangeAVCallConnectionInfoReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvRecordMediaReplay(boolean isSuccess) {
        SignalReceiver signalReceiver = this.VCRTCReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvRecordMediaReplay(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvFunctionCallInfo(FunctionCallInfo functionCallInfo) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvFunctionCallInfo(functionCallInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvInviteToJoinSessionReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvInviteToJoinSessionReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo) {
        // Only this callback and recvReplyInviteToJoinSessionReply reach the invite delegate; the
        // other invitation callbacks go to the session delegate.
        SignalReceiver signalReceiver = this.sessionInviteReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvInviteToJoinSessionInfo(inviteToJoinSessionInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo inviteToJoinSessionReplyInfo) {
        // Although it concerns invitations, the reply-to-invitation info is sent to the session
        // delegate, so a handler registered only as TypeSessionInvite never sees it.
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvInviteToJoinSessionReplyInfo(inviteToJoinSessionReplyInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvFunctionCallReplyInfo(replyFunctionCallInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvReplyFunctionCallReply(boolean isSuccess) {
        SignalReceiver signalReceiver = this.sessionTypeReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvReplyFunctionCallReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvReplyInviteToJoinSessionReply(boolean isSuccess) {
        // The result of this side's own reply to an invitation goes to the invite delegate,
        // pairing with recvInviteToJoinSessionInfo.
        SignalReceiver signalReceiver = this.sessionInviteReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvReplyInviteToJoinSessionReply(isSuccess);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvICEServerInfo(AVCallICEServerInfo aVCallICEServerInfo) {
        // ICE server details are passed through unchanged to the VCRTC delegate; if none is
        // registered they are discarded and not cached for a later registration.
        SignalReceiver signalReceiver = this.VCRTCReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvICEServerInfo(aVCallICEServerInfo);
        }
    }

    @Override // com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver
    public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo aVCallICESdpCandidateInfo) {
        SignalReceiver signalReceiver = this.VCRTCReceiver;
        if (signalReceiver != null) {
            signalReceiver.recvAVCallConnectionInfo(aVCallICESdpCandidateInfo);
        }
    }

    /**
     * Stores the receiver in the field for the given category, overwriting any earlier one, so the
     * last registration wins. Passing a null receiver unregisters that category, and a null
     * biztype throws NullPointerException from the enum switch.
     */
    public void registerReceiver(BIZTYPE biztype, SignalReceiver signalReceiver) {
        switch (biztype) {
            case TypeSession:
                this.sessionTypeReceiver = signalReceiver;
                break;
            case TypeTextMessage:
                this.textMessageReceiver = signalReceiver;
                break;
            case TypeVCRTC:
                this.VCRTCReceiver = signalReceiver;
                break;
            case TypeSessionInvite:
                this.sessionInviteReceiver = signalReceiver;
                break;
            // Unreachable with the four current constants; a new constant added to BIZTYPE would
            // be ignored here until a case is added.
            default:
                break;
        }
    }
}
