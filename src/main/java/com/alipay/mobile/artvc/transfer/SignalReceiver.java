/*
 * Callback surface for signalling: WebSocketProcessor.dispatch calls the method whose name matches
 * the cmd of each server message and builds its arguments from the message's data field. Absent
 * string fields arrive as null and absent numbers as 0, and a message whose conversion fails is
 * logged there and never reaches these methods.
 */
package com.alipay.mobile.artvc.transfer;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;

import java.util.List;

/**
 * 信令接收器: the server's replies and notifications, as the SignalSender implementation parses them.
 */
public interface SignalReceiver {
    void recvRoomInfo(RoomInfoResp resp);
    void recvCreateRoomReply(CreateRoomRespInfo info);
    void recvJoinRoomReply(JoinRoomRespInfo info);
    /**
     * Gets the message's info object, which is null when the message has none; the message,
     * heartbeat, invite and reply-of-invite replies get theirs the same way.
     */
    void recvLeaveRoomReply(BaseResponseInfo baseResponseInfo);
    void recvLeaveRoomParticipantNotify(String uid, int exitType, int userType);
    void recvCancelPublisherNotify(FeedInfo feedInfo);
    void recvNewParticipantNotify(String uid, int userType);
    /**
     * The list is never null; it is empty when the message has no list.
     */
    void recvParticipantsInfoNotify(List<ParticipantInfo> list);
    void recvNewPublisherNotify(FeedInfo feedInfo);
    void recvNewSubscriberNotify(String uid, int userType, FeedInfo feedInfo);
    void recvCancelSubscribeNotify(String uid, int userType, FeedInfo feedInfo);
    /**
     * msgId is 0 when absent.
     */
    void recvMsgSendReply(BaseResponseInfo baseResponseInfo, long msgId);
    void recvMsgNotify(Msg4Receive msg4Receive);
    void recvHeartbeatReply(BaseResponseInfo baseResponseInfo);
    void recvDeviceRegisterReply(DeviceRegisterResp resp);
    void recvDeviceHeartbeatReply(DeviceHeartbeatResp resp);
    void recvOnlineDevices(OnlineDevicesResp resp);
    void recvRoomCode(RoomCodeResp resp);
    void recvPublishReply(PublishRespInfo publishRespInfo);
    void recvUnpublishReply(BaseStreamResponseInfo baseStreamResponseInfo);
    void recvTimeStatisticReply(BaseStreamResponseInfo baseStreamResponseInfo);
    void recvQualityStatisticReply(BaseStreamResponseInfo baseStreamResponseInfo);
    void recvTransferP2PInfoReply(BaseStreamResponseInfo baseStreamResponseInfo);
    void recvP2PInfoNotify(P2PInfo p2pInfo);
    void recvSubscribeReply(SubscribeRespInfo subscribeRespInfo);
    void recvUnsubscribeReply(BaseStreamResponseInfo baseStreamResponseInfo);
    void recvRecordFinishNotify(String recordId);
    /**
     * inviteTaskId is read from the message data beside info, not from inside it.
     */
    void recvInviteReply(BaseResponseInfo baseResponseInfo, String inviteTaskId);
    void recvInviteNotify(InviteNotifyInfo inviteNotifyInfo);
    void recvReplyOfInviteReply(BaseResponseInfo baseResponseInfo, String inviteTaskId);
    void recvReplyOfInviteNotify(ReplyOfInviteNotifyInfo replyOfInviteNotifyInfo);
    /**
     * Gets -1001 for a socket error, -1002 for a socket close, or the code and msg of a server
     * onError message.
     */
    void onError(int errorCode, String errorDescription);
}
