/*
 * Defines the outbound signalling contract: subclasses turn each request object into a message for
 * the server, and a public SignalReceiver slot holds whoever should get the server's replies.
 * Callers set the receiver first if they want responses delivered, since the base class only
 * stores it and never reads it itself. Every request method returns nothing, so results cannot
 * come back as return values.
 */
package com.alipay.mobile.artvc.transfer;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;

/**
 * 信令发送器
 * 1、外部发送信令的接口方法均在此处定义
 * 2、定义信令接收器SignalReceiver,接收服务器返回的信令数据
 */
public abstract class SignalSender {
    /**
     * Null until setSignalReceiver is called, so subclass code that reads it must handle the unset
     * case.
     */
    public SignalReceiver signalReceiver;

    /**
     * Plain assignment with no null check; a later call replaces the earlier receiver.
     */
    public void setSignalReceiver(SignalReceiver signalReceiver) {
        this.signalReceiver = signalReceiver;
    }

    /**
     * Each request takes exactly one parameter object and is void, so any reply or failure has to
     * come back through signalReceiver or some other channel chosen by the subclass.
     */
    public abstract void createRoom(CreateRoomReqInfo reqInfo);
    public abstract void joinRoom(JoinRoomReqInfo reqInfo);
    public abstract void heartbeat(HeartbeatReqInfo reqInfo);
    public abstract void publish(PublishReqInfo reqInfo);
    public abstract void subscribe(SubscribeReqInfo reqInfo);
    public abstract void leaveRoom(LeaveRoomReqInfo reqInfo);
    public abstract void invite(InviteReqInfo reqInfo);
    public abstract void replayOfInvite(ReplyOfInviteReqInfo reqInfo);
    public abstract void unpublish(UnpublishReqInfo reqInfo);
    public abstract void unsubscribe(UnsubscribeReqInfo reqInfo);
    public abstract void sendMessage(Msg4SendReqInfo reqInfo);
    public abstract void timeStatistic(TimeReportReqInfo reqInfo);
    public abstract void qualityStatistic(QualityReportReqInfo reqInfo);
    public abstract void transferP2PInfo(P2PInfo info);
    /**
     * The last five methods take request types from the dragonfly transfer package rather than the
     * params package, and cover device heartbeats, registration, online-device lookup, room info
     * and room code.
     */
    public abstract void deviceHeartbeat(DeviceHeartbeatReq req);
    public abstract void deviceRegister(DeviceRegisterReq req);
    public abstract void getOnlineDevices(OnlineDevicesReq req);
    public abstract void getRoomInfo(RoomInfoReq req);
    public abstract void getRoomCode(RoomCodeReq req);
}
