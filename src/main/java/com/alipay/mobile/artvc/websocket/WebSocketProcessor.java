/*
 * Requests are serialized on the caller's thread and then posted to one HandlerThread, where they
 * either go out on the open socket or wait in the pending list. The pending list is the state that
 * send shares with the channel callbacks: a connect flushes it, and an error or close empties it.
 * Incoming text is parsed, split into cmd and data, and routed by dispatch, with participant lists
 * built field by field.
 */
package com.alipay.mobile.artvc.websocket;

import android.os.Handler;
import android.os.HandlerThread;

import app.net.ServerAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.transfer.SignalReceiver;
import com.alipay.mobile.artvc.transfer.SignalSender;

import java.util.ArrayList;
import java.util.List;

/**
 * The signalling transport over a websocket. Every request goes out as one JSON text
 * {"cmd": name, "data": request}, where name is the SignalSender method's name; every server
 * message is {"cmd": name, "data": {...}} and is handed to the receiver method of that name
 * (see {@link #dispatch}). The socket connects on the first request; requests made before it is
 * open wait and go out in order once it is. A socket error or close reaches the receiver's
 * onError. The URL goes through ServerAddress.resolve at each connect, so a changed server
 * setting reaches the engine's one processor.
 */
public class WebSocketProcessor extends SignalSender implements WebSocketChannel.WebSocketChannelEvents {
    public static final String TAG = "WebSocketProcessor";
    /**
     * Codes handed to the receiver's onError for a socket error and for a socket close.
     */
    public static final int ERROR_SOCKET = -1001;
    public static final int ERROR_CLOSED = -1002;

    /**
     * Stored as given; ServerAddress.resolve maps it at every connect.
     */
    public final String url;
    public final HandlerThread thread;
    public final Handler handler;
    public final WebSocketChannel channel;
    /**
     * Request texts waiting for the socket to open, in the order they were sent; changed only
     * inside tasks posted to handler and in the channel callbacks.
     */
    public final List<String> pending = new ArrayList<>();

    /**
     * Builds the thread, the handler and the channel at once; no socket opens until the first
     * request.
     */
    public WebSocketProcessor(String url) {
        this.url = url;
        // Started before the Handler is built, because getLooper on a thread that is not running
        // returns null.
        thread = new HandlerThread("artvc_signal_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The channel gets this same handler and this object for its events.
        channel = new WebSocketChannel(handler, this);
    }

    private void send(final String cmd, Object data) {
        JSONObject message = new JSONObject();
        message.put("cmd", cmd);
        message.put("data", data);
        // Serialized now, on the caller's thread, so the text is fixed at call time.
        final String text = message.toJSONString();
        // Posting runs this request's queue and channel steps on the signal thread, in the order
        // the requests were posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An open socket takes the text directly; any other state queues it.
                if (channel.getState() == WebSocketChannel.WebSocketConnectionState.CONNECTED) {
                    channel.sendMessage(text);
                } else {
                    pending.add(text);
                    // Only the first queued text starts a connect, and later ones wait on that
                    // attempt; e.g. three requests made before the socket opens cause one connect
                    // and go out in order once it connects.
                    if (pending.size() == 1) {
                        // a fresh attempt: the channel reports a failed connect as a close only
                        // when it is not already CLOSED, and that report clears pending
                        channel.mState = WebSocketChannel.WebSocketConnectionState.NEW;
                        channel.connect(ServerAddress.resolve(url));
                    }
                }
            }
        });
    }

    @Override
    public void onWebSocketConnected() {
        // Sends the queue in order, then empties it so no text goes out twice.
        for (String text : pending) {
            channel.sendMessage(text);
        }
        pending.clear();
    }

    @Override
    public void onWebSocketMsg(String message) {
        // Bad JSON, a failing conversion and any RuntimeException thrown by a receiver method all
        // end in the log line below, and the message is dropped.
        try {
            JSONObject json = JSON.parseObject(message);
            JSONObject data = json.getJSONObject("data");
            // A missing data field becomes an empty object, so dispatch reads null and 0 instead
            // of failing.
            dispatch(json.getString("cmd"), data == null ? new JSONObject() : data);
        } catch (RuntimeException e) {
            Log.E(TAG, "bad signal message: " + message + ", " + e.getMessage());
        }
    }

    @Override
    public void onWebSocketError(String description) {
        // Queued requests are dropped, not retried; because the queue is now empty, the next
        // request starts a new connect.
        pending.clear();
        if (signalReceiver != null) {
            // With no receiver set, the failure shows only as the cleared queue.
            signalReceiver.onError(ERROR_SOCKET, description);
        }
    }

    @Override
    public void onWebSocketClose(int code, String reason) {
        // Handled like an error: the queue is cleared so the next request reconnects, and the
        // receiver learns of it through onError.
        pending.clear();
        if (signalReceiver != null) {
            signalReceiver.onError(ERROR_CLOSED, "signal channel closed: " + reason);
        }
    }

    /** Hands one server message to the receiver; an unknown cmd is logged and dropped. */
    public void dispatch(String cmd, JSONObject data) {
        // Read once, so the null check and every call below use the same receiver.
        SignalReceiver r = signalReceiver;
        if (r == null || cmd == null) {
            return;
        }
        // Both are parsed for every message but used only by the cases that take them; each is
        // null when its key is absent.
        BaseResponseInfo info = data.getObject("info", BaseResponseInfo.class);
        FeedInfo feedInfo = data.getObject("feedInfo", FeedInfo.class);
        switch (cmd) {
            // The case labels are the wire names, and a server cmd must match one exactly, case
            // included.
            case "recvRoomInfo": r.recvRoomInfo(data.toJavaObject(RoomInfoResp.class)); break;
            // Whole-body conversions map the data object field by field onto the response class.
            case "recvCreateRoomReply": r.recvCreateRoomReply(data.toJavaObject(CreateRoomRespInfo.class)); break;
            case "recvJoinRoomReply": r.recvJoinRoomReply(data.toJavaObject(JoinRoomRespInfo.class)); break;
            case "recvLeaveRoomReply": r.recvLeaveRoomReply(info); break;
            case "recvLeaveRoomParticipantNotify":
                // exitType and userType read as 0 when absent.
                r.recvLeaveRoomParticipantNotify(data.getString("uid"), data.getIntValue("exitType"), data.getIntValue("userType"));
                break;
            case "recvCancelPublisherNotify": r.recvCancelPublisherNotify(feedInfo); break;
            case "recvNewParticipantNotify": r.recvNewParticipantNotify(data.getString("uid"), data.getIntValue("userType")); break;
            case "recvParticipantsInfoNotify": r.recvParticipantsInfoNotify(participants(data.getJSONArray("list"))); break;
            case "recvNewPublisherNotify": r.recvNewPublisherNotify(feedInfo); break;
            case "recvNewSubscriberNotify":
                r.recvNewSubscriberNotify(data.getString("uid"), data.getIntValue("userType"), feedInfo);
                break;
            case "recvCancelSubscribeNotify":
                r.recvCancelSubscribeNotify(data.getString("uid"), data.getIntValue("userType"), feedInfo);
                break;
            case "recvMsgSendReply": r.recvMsgSendReply(info, data.getLongValue("msgId")); break;
            case "recvMsgNotify": r.recvMsgNotify(data.toJavaObject(Msg4Receive.class)); break;
            case "recvHeartbeatReply": r.recvHeartbeatReply(info); break;
            case "recvDeviceRegisterReply": r.recvDeviceRegisterReply(data.toJavaObject(DeviceRegisterResp.class)); break;
            case "recvDeviceHeartbeatReply": r.recvDeviceHeartbeatReply(data.toJavaObject(DeviceHeartbeatResp.class)); break;
            case "recvOnlineDevices": r.recvOnlineDevices(data.toJavaObject(OnlineDevicesResp.class)); break;
            case "recvRoomCode": r.recvRoomCode(data.toJavaObject(RoomCodeResp.class)); break;
            case "recvPublishReply": r.recvPublishReply(data.toJavaObject(PublishRespInfo.class)); break;
            case "recvUnpublishReply": r.recvUnpublishReply(data.toJavaObject(BaseStreamResponseInfo.class)); break;
            case "recvTimeStatisticReply": r.recvTimeStatisticReply(data.toJavaObject(BaseStreamResponseInfo.class)); break;
            case "recvQualityStatisticReply": r.recvQualityStatisticReply(data.toJavaObject(BaseStreamResponseInfo.class)); break;
            case "recvTransferP2PInfoReply": r.recvTransferP2PInfoReply(data.toJavaObject(BaseStreamResponseInfo.class)); break;
            case "recvP2PInfoNotify": r.recvP2PInfoNotify(data.toJavaObject(P2PInfo.class)); break;
            case "recvSubscribeReply": r.recvSubscribeReply(data.toJavaObject(SubscribeRespInfo.class)); break;
            case "recvUnsubscribeReply": r.recvUnsubscribeReply(data.toJavaObject(BaseStreamResponseInfo.class)); break;
            case "recvRecordFinishNotify": r.recvRecordFinishNotify(data.getString("recordId")); break;
            case "recvInviteReply": r.recvInviteReply(info, data.getString("inviteTaskId")); break;
            case "recvInviteNotify": r.recvInviteNotify(data.toJavaObject(InviteNotifyInfo.class)); break;
            case "recvReplyOfInviteReply": r.recvReplyOfInviteReply(info, data.getString("inviteTaskId")); break;
            case "recvReplyOfInviteNotify": r.recvReplyOfInviteNotify(data.toJavaObject(ReplyOfInviteNotifyInfo.class)); break;
            // A server-sent error is passed on with its own code and msg, beside the -1001 and
            // -1002 socket codes.
            case "onError": r.onError(data.getIntValue("code"), data.getString("msg")); break;
            default:
                Log.W(TAG, "unknown signal " + cmd);
        }
    }

    /**
     * Builds the list by hand: each item gives uid, userType (0 when absent) and a feed list
     * converted entry by entry. A null array gives an empty list, and an item without feedList
     * gets no feeds.
     */
    private static List<ParticipantInfo> participants(JSONArray list) {
        List<ParticipantInfo> participants = new ArrayList<>();
        if (list == null) {
            return participants;
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            ParticipantInfo participant = new ParticipantInfo();
            participant.uid = item.getString("uid");
            participant.userType = item.getIntValue("userType");
            JSONArray feeds = item.getJSONArray("feedList");
            for (int j = 0; feeds != null && j < feeds.size(); j++) {
                participant.feedList.add(feeds.getObject(j, FeedInfo.class));
            }
            participants.add(participant);
        }
        return participants;
    }

    /**
     * Each request method sends under a cmd equal to its own name, so renaming one changes the cmd
     * the server receives.
     */
    @Override public void createRoom(CreateRoomReqInfo reqInfo) { send("createRoom", reqInfo); }
    @Override public void joinRoom(JoinRoomReqInfo reqInfo) { send("joinRoom", reqInfo); }
    @Override public void heartbeat(HeartbeatReqInfo reqInfo) { send("heartbeat", reqInfo); }
    @Override public void publish(PublishReqInfo reqInfo) { send("publish", reqInfo); }
    @Override public void subscribe(SubscribeReqInfo reqInfo) { send("subscribe", reqInfo); }
    @Override public void leaveRoom(LeaveRoomReqInfo reqInfo) { send("leaveRoom", reqInfo); }
    @Override public void invite(InviteReqInfo reqInfo) { send("invite", reqInfo); }
    @Override public void replayOfInvite(ReplyOfInviteReqInfo reqInfo) { send("replayOfInvite", reqInfo); }
    @Override public void unpublish(UnpublishReqInfo reqInfo) { send("unpublish", reqInfo); }
    @Override public void unsubscribe(UnsubscribeReqInfo reqInfo) { send("unsubscribe", reqInfo); }
    @Override public void sendMessage(Msg4SendReqInfo reqInfo) { send("sendMessage", reqInfo); }
    @Override public void timeStatistic(TimeReportReqInfo reqInfo) { send("timeStatistic", reqInfo); }
    @Override public void qualityStatistic(QualityReportReqInfo reqInfo) { send("qualityStatistic", reqInfo); }
    @Override public void transferP2PInfo(P2PInfo info) { send("transferP2PInfo", info); }
    @Override public void deviceHeartbeat(DeviceHeartbeatReq req) { send("deviceHeartbeat", req); }
    @Override public void deviceRegister(DeviceRegisterReq req) { send("deviceRegister", req); }
    @Override public void getOnlineDevices(OnlineDevicesReq req) { send("getOnlineDevices", req); }
    @Override public void getRoomInfo(RoomInfoReq req) { send("getRoomInfo", req); }
    @Override public void getRoomCode(RoomCodeReq req) { send("getRoomCode", req); }
}
