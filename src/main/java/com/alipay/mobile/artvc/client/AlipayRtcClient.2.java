package com.alipay.mobile.artvc.client;

import alipay.webrtc.PeerConnection;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SurfaceViewRenderer;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalReceiver;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drives a room session from signalling replies: device registration, room create and join,
 * publish, subscribe, ICE exchange and invites. The receiver callbacks below read and update the
 * shared state of this class.
 */
public class AlipayRtcClient {
    public SignalSender signalSender;
    public Handler handler;
    public Handler taskHandler;
    public PeerConnectionFactory factory;

    public int heartbeatInterval;

    public String deviceToken;
    public int deviceHeartbeatInterval;

    public String bizName, subBiz;
    public String sign;
    public String uid;

    public boolean isCreateOrJoin = false;
    /**
     * Volatile because it is written in reply callbacks and copied into each stream handler as its
     * reply arrives.
     */
    public volatile String currentSessionId;

    public boolean autoPublish = true;
    public PublishConfig autoPublishConfig = new PublishConfig();
    public boolean autoSubscribe = true;


    public ARTVCViewHandler artvcViewHandler;
    /**
     * ICE messages per streamId that matched no stream handler yet. Guarded by its own monitor.
     */
    public final HashMap<String, Set<P2PInfo>> iceMsgQueue = new HashMap<>();
    /**
     * Handlers waiting for an unsubscribe reply. recvUnsubscribeReply finds and removes them by
     * streamId.
     */
    public final List<StreamHandlerInfo> unsubscribeStreamHandlerInfos = new ArrayList<>();

    public AlipayRtcClientEventListener eventListener = null;
    public PeerConnectionClient.PeerConnectionParameters publishParams = null;
    public PeerConnectionClient.PeerConnectionParameters subscribeParams = null;
    public RoomParameters roomParameters = new RoomParameters();

    public ReportManager reportManager = null;
    public RoomReportInfo roomReportInfo = null;
    public CpuMonitor cpuMonitor;

    /**
     * When set, a created room also requests a room code, and a failed create is retried.
     */
    public boolean needRoomCode = false;

    /**
     * An invite tracked until the invitee replies. hasResponse marks that the server accepted the
     * invite while the reply is still outstanding.
     */
    public class InviteTimeoutParams {
        public String roomId;
        public String inviteTaskId;
        public String invitee;
        public boolean audioEnable;
        public boolean videoEnable;

        public boolean hasResponse = false;

        private InviteTimeoutParams() {}
    }
    /**
     * InviteTimeoutParams defines no equals or hashCode, so entries are keyed by object identity
     * and looked up by scanning.
     */
    public final Map<InviteTimeoutParams, Integer> inviteTimer = new HashMap<InviteTimeoutParams, Integer>();

    public SignalReceiver signalReceiver = new SignalReceiver() {
        @Override
        public void recvRoomInfo(final RoomInfoResp resp) {
            Log.I("AlipayRtcClient", "recvRoomInfo, " + resp);
            // On success, the returned room is joined with its rtoken and the credentials stored
            // on this client. Any other code raises error -116.
            if(resp.code == 0) {
                JoinRoomParams params = new JoinRoomParams();
                params.bizName = bizName;
                params.subBiz = subBiz;
                params.roomId = resp.roomId;
                params.rtoken = resp.rtoken;
                params.uid = uid;
                params.signature = sign;
                joinRoom(params);
            } else {
                notifyError(-116, "recvRoomInfo failed, code = " + resp.code + ", msg = " + resp.msg);
            }
        }

        @Override
        public void recvCreateRoomReply(CreateRoomRespInfo info) {
            Log.I("AlipayRtcClient", "recvCreateRoomReply, " + info);

            // The report is filled before the result is checked, so failed creates carry their
            // timing too. A null roomId is stored as "". createOrJoinResponse is in ms since
            // roomReportInfo.beginTimestamp, e.g. 1200 for a reply 1.2 s later.
            roomReportInfo.roomId = info.roomId != null ? info.roomId : "";
            roomReportInfo.roomResult = info.baseResponseInfo.code;
            roomReportInfo.createOrJoinResponse = (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            // The room timeout is cleared for success and failure alike.
            removeRoomTimeoutMsg();

            if (info.baseResponseInfo.code == 0) {
                isCreateOrJoin = true;
                currentSessionId = info.sessionId;
                parseConfig(info.config);
                // Posted rather than called, so publishing runs as a separate task on handler, not
                // inside this reply callback.
                if (autoPublish) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            publishInner(autoPublishConfig);
                        }
                    });
                }
                if (eventListener != null) {
                    RoomInfo roomInfo = new RoomInfo();
                    roomInfo.roomId = info.roomId;
                    roomInfo.rtoken = info.rtoken;
                    eventListener.onRoomInfo(roomInfo);
                }
                // parse recordId
                if (info.extraInfo != null) {
                    JSONObject jsonObject = JSON.parseObject(info.extraInfo);
                    try {
                        String recordId = jsonObject.getString("recordId");
                        if (recordId != null && eventListener != null) {
                            eventListener.onRecordInfo(recordId);
                        }
                    } catch (Exception e) {
                        Log.E("AlipayRtcClient", "get recordId failed, " + e.getMessage());
                    }
                }
                roomParameters.roomId = info.roomId;
                roomParameters.token = info.rtoken;

                // The room code request uses the device token obtained at registration.
                if (needRoomCode) {
                    RoomCodeReq roomCodeReq = new RoomCodeReq();
                    roomCodeReq.roomId = info.roomId;
                    roomCodeReq.bizName = bizName;
                    roomCodeReq.subBiz = subBiz;
                    roomCodeReq.token = deviceToken;
                    roomCodeReq.uid = uid;
                    signalSender.getRoomCode(roomCodeReq);
                }
            } else {
                if (eventListener != null) {
                    eventListener.onError(-115,
                            "code = " + info.baseResponseInfo.code + ", msg = " + info.baseResponseInfo.msg, null);
                }
                PublishReportInfo publishReport = roomReportInfo.setValuesToPublishReportInfo(new PublishReportInfo());
                if (reportManager != null) {
                    reportManager.reportData(0, publishReport);
                }

                // With room codes on, a failed create is retried after 2 s with the stored
                // credentials. Each failure schedules another retry.
                if (needRoomCode) {
                    // retry create room
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CreateRoomParams params = new CreateRoomParams();
                            params.signature = sign;
                            params.subBiz = subBiz;
                            params.bizName = bizName;
                            params.uid = uid;
                            createRoom(params);
                        }
                    }, 2 * 1000);
                }
            }
        }

        @Override
        public void recvJoinRoomReply(final JoinRoomRespInfo info) {
            Log.I("AlipayRtcClient", "recvJoinRoomReply, " + info);

            roomReportInfo.roomResult = info.baseResponseInfo.code;
            roomReportInfo.createOrJoinResponse = (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            // The room timeout is cleared for success and failure alike.
            removeRoomTimeoutMsg();

            if (info.baseResponseInfo.code == 0) {
                isCreateOrJoin = true;
                currentSessionId = info.sessionId;
                parseConfig(info.config);
                if (autoPublish) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            publishInner(autoPublishConfig);
                        }
                    });
                }
                // parse recordId
                if (info.extraInfo != null) {
                    JSONObject jsonObject = JSON.parseObject(info.extraInfo);
                    try {
                        String recordId = jsonObject.getString("recordId");
                        if (recordId != null && eventListener != null) {
                            eventListener.onRecordInfo(recordId);
                        }
                    } catch (Exception e) {
                        Log.E("AlipayRtcClient", "get recordId failed, " + e.getMessage());
                    }
                }
            }
            // onEnterRoom receives the code for both success and failure. A failure additionally
            // raises error -116 and is reported.
            if (eventListener != null) {
                eventListener.onEnterRoom(info.baseResponseInfo.code);
            }
            if (info.baseResponseInfo.code != 0) {
                notifyError(-116,
                        "server error, code = " + info.baseResponseInfo.code + ", msg = " + info.baseResponseInfo.msg);
                PublishReportInfo publishReport = roomReportInfo.setValuesToPublishReportInfo(new PublishReportInfo());
                if (reportManager != null) {
                    reportManager.reportData(0, publishReport);
                }
            }
        }

        @Override
        public void recvLeaveRoomReply(BaseResponseInfo baseResponseInfo) {
            Log.I("AlipayRtcClient", "recvLeaveRoomReply, " + baseResponseInfo);
            int code = baseResponseInfo.code;
        }

        @Override
        public void recvLeaveRoomParticipantNotify(String uid, int exitType, int userType) {
            Log.I("AlipayRtcClient", "recvLeaveRoomParticipantNotify, " + uid + ", exitType = " + exitType + ", userType = " + userType);
            // The participant is removed for every user type, but the listener hears only about
            // userType 0.
            removeParticipantInfo(uid);

            if (userType == 0 && eventListener != null) {
                List<ParticipantLeaveInfo> participantLeaveInfos = new ArrayList<>();
                ParticipantLeaveInfo participantLeaveInfo = new ParticipantLeaveInfo();
                participantLeaveInfo.uid = uid;
                participantLeaveInfo.exitType = exitType;
                participantLeaveInfos.add(participantLeaveInfo);
                eventListener.onParticipantsLeave(participantLeaveInfos);
            }
        }

        @Override
        public void recvCancelPublisherNotify(final FeedInfo feedInfo) {
            Log.I("AlipayRtcClient", "recvCancelPublisherNotify, " + feedInfo);

            // The feed is removed for every user type. Only userType 0 feeds are passed on.
            removeFeedInfo(feedInfo);
            if (feedInfo.userType == 0 && eventListener != null) {
                eventListener.onUnpublishNotify(feedInfo);
            }

        }

        @Override
        public void recvNewParticipantNotify(String uid, int userType) {
            Log.I("AlipayRtcClient", "recvNewParticipantNotify, " + uid);
            ParticipantInfo participantInfo = new ParticipantInfo();
            participantInfo.uid = uid;
            participantInfo.userType = userType;
            addParticipantInfo(participantInfo);

            if (userType == 0 && eventListener != null) {
                List<ParticipantInfo> list = new ArrayList<>();
                list.add(participantInfo);
                eventListener.onParticipantsEnter(list);
            }
        }

        @Override
        public void recvParticipantsInfoNotify(List<ParticipantInfo> list) {
            List<ParticipantInfo> participantInfos = new ArrayList<>();
            for (ParticipantInfo info : list) {
                Log.I("AlipayRtcClient", "recvParticipantsInfoNotify, " + info);
                addParticipantInfo(info);
                // Normal users (0) are auto-subscribed and reported, while userType 101 is
                // auto-subscribed silently. Other types are only stored. The listener is called
                // even when no normal user was in the list.
                if (info.userType == 0) {
                    autoSubscribe(info.feedList);
                    participantInfos.add(info);
                } else if (info.userType == 101) {
                    autoSubscribeForSpecialUsers(info.feedList);
                }
                if (roomReportInfo != null) {
                    for (FeedInfo feedInfo : info.feedList) {
                        // Feed arrival time in ms since beginTimestamp, keyed by feedId.
                        roomReportInfo.recvFeedsTimestamp.put(feedInfo.feedId, (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp));
                    }
                }
            }


            if (eventListener != null) {
                eventListener.onParticipantsEnter(participantInfos);
            }

        }

        /**
         * new publisher come in
         *
         * @param feedInfo
         */
        @Override
        public void recvNewPublisherNotify(final FeedInfo feedInfo) {
            Log.I("AlipayRtcClient", "recvNewPublisherNotify, " + feedInfo);
            if (roomReportInfo != null) {
                roomReportInfo.recvFeedsTimestamp.put(feedInfo.feedId, (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp));
            }
            addFeedInfo(feedInfo);
            // Same split as for participants: userType 0 is subscribed and reported, 101 is
            // subscribed silently, and other types are only stored.
            switch (feedInfo.userType) {
                case 0:
                    List<FeedInfo> feedInfos = new ArrayList<>();
                    feedInfos.add(feedInfo);
                    autoSubscribe(feedInfos);
                    if (eventListener != null) {
                        eventListener.onPublishNotify(feedInfo);
                    }
                    break;
                case 101:
                    List<FeedInfo> unknownFeedInfos = new ArrayList<>();
                    unknownFeedInfos.add(feedInfo);
                    autoSubscribeForSpecialUsers(unknownFeedInfos);
                    break;
            }

        }

        @Override
        public void recvNewSubscriberNotify(String uid, int userType, FeedInfo feedInfo) {
            Log.I("AlipayRtcClient", "recvNewSubscriberNotify, subscribe = " + uid + ", userType = " + userType + ", publisher = " + feedInfo);
            // Forwarded only when the subscriber is a normal user (userType 0) and the publisher's
            // uid belongs to a normal user.
            if (!(userType == 0 && feedInfo != null && feedInfo.uid != null)) {
                return;
            }
            if (!isNormalUser(feedInfo.uid)) {
                return;
            }
            if (eventListener != null) {
                eventListener.onSubscribeNotify(feedInfo, uid);
            }
        }

        @Override
        public void recvCancelSubscribeNotify(String uid, int userType, FeedInfo feedInfo) {
            Log.I("AlipayRtcClient", "recvCancelSubscribeNotify, subscriber = " + uid + ", userType = " + userType + ", publisher = " + feedInfo);

            if (!(userType == 0 && feedInfo != null && feedInfo.uid != null)) {
                return;
            }

            if (!isNormalUser(feedInfo.uid)) {
                return;
            }
            if (eventListener != null) {
                eventListener.onUnsubscribeNotify(feedInfo, uid);
            }
        }

        @Override
        public void recvMsgSendReply(BaseResponseInfo baseResponseInfo, long msgId) {
            Log.I("AlipayRtcClient", "recvMsgSendReply, " + baseResponseInfo + ", msgid = " + msgId);
            if (eventListener != null) {
                eventListener.onMsgSend(baseResponseInfo.code, baseResponseInfo.msg, msgId);
            }
        }

        @Override
        public void recvMsgNotify(Msg4Receive msg4Receive) {
            Log.I("AlipayRtcClient", "recvMsgNotify, " + msg4Receive);
            if (eventListener != null) {
                eventListener.onMsgReceive(msg4Receive);
            }
        }


        @Override
        public void recvHeartbeatReply(BaseResponseInfo baseResponseInfo) {
            Log.I("AlipayRtcClient", "recvHeartbeatReply, " + baseResponseInfo);
            if (baseResponseInfo.code != 0) {
                // The room heartbeat is stopped before leaving, so it does not keep running for a
                // room the server rejected.
                handler.removeCallbacks(heartbeatRunnable);
                notifyError(-114,
                        "Room is invalid, code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
                leaveRoom();
                if (roomReportInfo != null) {
                    roomReportInfo.lastEventCode = -114;
                }
            }
        }

        @Override
        public void recvDeviceRegisterReply(DeviceRegisterResp resp) {
            Log.I("AlipayRtcClient", "recvDeviceRegisterReply, " + resp);
            if (resp.code == 0) {
                deviceToken = resp.token;
                deviceHeartbeatInterval = resp.heartbeatInterval;

                // Removing before posting keeps a single device heartbeat chain when registration
                // runs again, as after a failed device heartbeat.
                handler.removeCallbacks(deviceHeartbeatRunnable);
                handler.post(deviceHeartbeatRunnable);

                // A successful registration always goes on to create a room.
                CreateRoomParams params = new CreateRoomParams();
                params.signature = sign;
                params.subBiz = subBiz;
                params.bizName = bizName;
                params.uid = uid;
                createRoom(params);
            } else {
                // retry register
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceRegisterReq req = new DeviceRegisterReq();
                        req.bizName = bizName;
                        req.subBiz = subBiz;
                        req.sign = sign;
                        req.uid = uid;
                        doRegister(req);
                    }
                }, 5 * 1000);
            }
        }

        @Override
        public void recvDeviceHeartbeatReply(DeviceHeartbeatResp resp) {
            Log.I("AlipayRtcClient", "recvDeviceHeartbeatReply, " + resp);
            // A failed device heartbeat triggers a new registration at once. On success, that
            // restarts the heartbeat and creates a room again.
            if(resp.code != 0) {
                DeviceRegisterReq req = new DeviceRegisterReq();
                req.bizName = bizName;
                req.subBiz = subBiz;
                req.sign = sign;
                req.uid = uid;
                doRegister(req);
            }
        }

        @Override
        public void recvOnlineDevices(OnlineDevicesResp resp) {
            Log.I("AlipayRtcClient", "recvOnlineDevices, " + resp);
            if (eventListener != null) {
                eventListener.onCurrentOnlineUsers(resp.devices);
            }
        }

        @Override
        public void recvRoomCode(RoomCodeResp resp) {
            Log.I("AlipayRtcClient", "recvRoomCode, " + resp);
            // The whole handler runs only when a listener is set. Without one, the code is neither
            // delivered nor refreshed.
            if (eventListener != null) {
                if (resp.code == 0) {
                    eventListener.onRoomCode(resp.roomCode);
                    // Any pending refresh is dropped first, so at most one refresh runnable is
                    // queued.
                    handler.removeCallbacks(getRoomCodeRunnable);
                    // expired time to get next room code
                    if (resp.expired > 5) {
                        handler.postDelayed(getRoomCodeRunnable, (resp.expired - 5) * 1000);
                    } else {
                        Log.E("AlipayRtcClient", "roomCode invalid time too short, < 5s");
                    }
                } else {
                    Log.E("AlipayRtcClient", "get roomCode failed, code " + resp.code + ", msg = " + resp.msg);
                }
            }
        }

        @Override
        public void recvPublishReply(PublishRespInfo publishRespInfo) {
            if (publishRespInfo != null) {
                Log.I("AlipayRtcClient", "recvPublishReply, " + publishRespInfo);
            } else {
                Log.E("AlipayRtcClient", "recvPublishReply, info == null!");
                // A null reply becomes a failure with code -1, so the code below can read
                // baseResponseInfo without null checks.
                publishRespInfo = new PublishRespInfo();
                publishRespInfo.baseResponseInfo = new BaseResponseInfo();
                publishRespInfo.baseResponseInfo.code = -1;
                publishRespInfo.baseResponseInfo.msg = " recv publish reply with null";
            }

            // The reply is matched to its pending publish through the tag, read as a video source.
            // An unknown tag, or no pending handler for it, ends here with only a log, so the
            // listener gets no publish event.
            PublishVideoSource videoSource = StringToVideoSource(publishRespInfo.tag);
            StreamHandlerInfo publishStreamHandlerInfo;
            if (videoSource != null) {
                publishStreamHandlerInfo = findPublishStreamHandlerInfoFromVideoSource(videoSource);
                // report
                if (publishStreamHandlerInfo != null) {
                    publishStreamHandlerInfo.publishReportInfo.publishResponse = (int)(System.currentTimeMillis() - publishStreamHandlerInfo.publishReportInfo.beginTimeStamp);
                    publishStreamHandlerInfo.publishReportInfo.signalResult = publishRespInfo.baseResponseInfo.code;
                    publishStreamHandlerInfo.publishReportInfo.feedId = publishRespInfo.streamId;
                    // The publish timeout is cleared only when the pending publish was found.
                    removePublishTimeoutMsg(publishStreamHandlerInfo);
                }
            } else {
                publishStreamHandlerInfo = null;
            }
            if (publishStreamHandlerInfo == null) {
                Log.E("AlipayRtcClient", "recvPublishReply, publishStreamHandlerInfo not found");
                return;
            }
            if (publishRespInfo.baseResponseInfo.code == 0) {
                try {
                    publishStreamHandlerInfo.sessionId = currentSessionId;
                    publishStreamHandlerInfo.streamId = publishRespInfo.streamId;
                    // The publishing side creates the SDP offer. Subscriptions set this to false
                    // and call no createOffer.
                    publishStreamHandlerInfo.isOfferSdp = true;

                    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
                    JSONArray iceServersArray = JSON.parseArray(publishRespInfo.iceServers);
                    for (int i=0; i<iceServersArray.size(); i++) {
                        JSONObject iceServer = iceServersArray.getJSONObject(i);
                        iceServers.add(PeerConnection.IceServer.builder(iceServer.getString("server"))
                                .setUsername(iceServer.getString("username"))
                                .setPassword(iceServer.getString("password")).createIceServer());
                        Log.D("iceServer", iceServer.getString("server") + ":" + iceServer.getString("username"));

                        String server = iceServer.getString("server");
                        // A TURN URL of the form "turn:host:port" is cut after the first colon and
                        // then before the next, so "turn:relay.host:3478" gives "relay.host".
                        // Without a port, the second indexOf is -1 and substring throws. That is
                        // caught here, so the loop goes on, and the server added above stays in
                        // the list.
                        if (server.contains("turn")) {
                            try {
                                server = server.substring(server.indexOf(":") + 1);
                                String uri = server.substring(0, server.indexOf(":"));

                            } catch (StringIndexOutOfBoundsException e) {
                                Log.D("iceServer", "find turn server failed, " + e.getMessage());
                            }
                        }
                    }

                    // The servers go onto the handler before the offer is created, so candidate
                    // gathering for the offer can use them. Cached ICE messages for this stream
                    // are replayed only after that.
                    publishStreamHandlerInfo.handler.setICEServers(iceServers);
                    publishStreamHandlerInfo.handler.createOffer();

                    processCacheIceMsg(publishRespInfo.streamId);

                    // statistics
                    publishStreamHandlerInfo.statisticsManager = new StatisticsManager<>(taskHandler, publishParams, publishStreamHandlerInfo, cpuMonitor);
                    parseStatisticConfig(publishStreamHandlerInfo.statisticsManager, publishRespInfo.config);
                    publishStreamHandlerInfo.statisticsManager.startEstablishConnecting();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.E("AlipayRtcClient", "recvPublishReply failed, " + e.getMessage());
                    if (eventListener != null) {
                        eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL,
                                "error from parse params, msg = " + e.getMessage(), null);
                    }
                    if (reportManager != null) {
                        publishStreamHandlerInfo.publishReportInfo.signalResult = -1;
                        reportManager.reportData(0, publishStreamHandlerInfo.publishReportInfo);
                    }
                    return;
                }
            }
            if (eventListener != null) {
                if (publishRespInfo.baseResponseInfo.code == 0) {
                    eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_START, "publish start", publishStreamHandlerInfo.feedInfo);
                } else {
                    eventListener.onPublishEvent(publishStreamHandlerInfo.publishConfig, PublishEventCode.PUBLISH_FAIL, "error from server, code = " + publishRespInfo.baseResponseInfo.code + ", msg = " + publishRespInfo.baseResponseInfo.msg, null);
                }
            }
            // Only failed publishes are reported from here.
            if (publishRespInfo.baseResponseInfo.code != 0) {
                if (reportManager != null) {
                    reportManager.reportData(0, publishStreamHandlerInfo.publishReportInfo);
                }
            }
        }

        @Override
        public void recvUnpublishReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvUnpublishReply, " + baseStreamResponseInfo);
            if (eventListener != null) {
                StreamHandlerInfo publishStreamHandlerInfo = findUnpublishStreamHandlerInfoFromStreamId(baseStreamResponseInfo.streamId);
                if (publishStreamHandlerInfo != null) {
                    UnpublishConfig unpublishConfig = new UnpublishConfig();
                    unpublishConfig.videoSource = publishStreamHandlerInfo.publishConfig.videoSource;
                    unpublishConfig.audioSource = publishStreamHandlerInfo.publishConfig.audioSource;
                    if (baseStreamResponseInfo.info.code == 0 ) {
                        eventListener.onUnpublishEvent(unpublishConfig, PublishEventCode.UNPUBLISH_SUCCESS,  "");
                    } else {
                        eventListener.onUnpublishEvent(unpublishConfig, PublishEventCode.UNPUBLISH_FAIL,  "unpublish failed with server error, code = " + baseStreamResponseInfo.info.code + ", msg = " + baseStreamResponseInfo.info.msg);
                    }
                    removeUnpublishStreamHandlerInfo(publishStreamHandlerInfo);
                } else {
                    Log.E("AlipayRtcClient", "recvUnpublishReply, handlerInfo not found");
                }
            }
        }

        @Override
        public void recvTimeStatisticReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvTimeStatisticReply, " + baseStreamResponseInfo);
        }

        @Override
        public void recvQualityStatisticReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvQualityStatisticReply, " + baseStreamResponseInfo);
        }

        @Override
        public void recvTransferP2PInfoReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvTransferP2PInfoReply, " + baseStreamResponseInfo);
        }

        @Override
        public void recvP2PInfoNotify(P2PInfo p2pInfo) {
            Log.I("AlipayRtcClient", "recvP2PInfoNotify, " + p2pInfo);
            boolean hit = false;
            StreamHandlerInfo subscribeStreamHandlerInfo = findSubscribeStreamInfoForStreamId(p2pInfo.streamId);
            if (subscribeStreamHandlerInfo != null) {
                parseIceMsg(p2pInfo);
                hit = true;
            }
            if (!hit) {
                StreamHandlerInfo publishStreamHandlerInfo = findPublishStreamHandlerInfoFromStreamId(p2pInfo.streamId);
                if (publishStreamHandlerInfo != null) {
                    parseIceMsg(p2pInfo);
                    hit = true;
                }
            }
            // cache msg for wait create pc
            if (!hit) {
                // ICE messages can arrive before the publish or subscribe reply has built the peer
                // connection for their stream. They are parked here per streamId for
                // processCacheIceMsg, which the reply handlers call once they have set the ICE
                // servers. Being a set, an equal P2PInfo received twice is kept once. Access is
                // guarded by the iceMsgQueue monitor.
                synchronized (iceMsgQueue) {
                    if (!iceMsgQueue.containsKey(p2pInfo.streamId)) {
                        iceMsgQueue.put(p2pInfo.streamId, new HashSet<P2PInfo>());
                    }
                    Set<P2PInfo> set =  iceMsgQueue.get(p2pInfo.streamId);
                    set.add(p2pInfo);
                }
            }
        }

        @Override
        public void recvSubscribeReply(final SubscribeRespInfo subscribeRespInfo) {
            SubscribeRespInfo info;
            if (subscribeRespInfo != null) {
                info = subscribeRespInfo;
                Log.I("AlipayRtcClient", "recvSubscribeReply, " + subscribeRespInfo);
            } else {
                Log.E("AlipayRtcClient", "recvSubscribeReply failed with info == null");
                info = new SubscribeRespInfo();
                info.baseResponseInfo = new BaseResponseInfo();
                info.baseResponseInfo.code = -1;
                info.baseResponseInfo.msg = "recvSubscribeReply failed with info == null";
            }
            // The subscribe timeout is cancelled before any lookup, so it is gone even when the
            // feed or the handler can no longer be found.
            removeSubscribeTimeoutMsg(info.feedId);
            final FeedInfo feedInfo = getFeedInfoFromFeedId(info.feedId);
            if (feedInfo == null) {
                Log.E("AlipayRtcClient", "recvSubscribeReply failed, get feedInfo failed!");
                return;
            }

            StreamHandlerInfo streamHandlerInfo = findSubscribeStreamInfoForFeedId(info.feedId);
            if (streamHandlerInfo == null) {
                Log.E("AlipayRtcClient", "recvSubscribeReply failed, get streamHandlerInfo failed!");
                return;
            }
            streamHandlerInfo.subscribeReportInfo.signalResult = info.baseResponseInfo.code;
            streamHandlerInfo.subscribeReportInfo.subscribeResponse = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);

            if (info.baseResponseInfo.code == 0) {
                final StreamHandlerInfo handlerInfo = streamHandlerInfo;
                final String feedId = info.feedId;
                // new view

                ARTVCViewImpl artvcView;
                // Only subscriptions that receive video get a view. Audio-only ones keep artvcView
                // and the renderer null.
                if (handlerInfo.subscribeConfig.options.recvVideo) {
                    artvcView = (ARTVCViewImpl)artvcViewHandler.getVideoView(new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {
                            Log.I("AlipayRtcClient", "onFirstFrameRendered, feedInfo = " + feedId);
                            if (eventListener != null) {
                                eventListener.onRemoteViewFirstFrame(feedInfo, handlerInfo.artvcView);
                                if (handlerInfo != null && !handlerInfo.viewIsRendered) {
                                    handlerInfo.viewIsRendered = true;
                                }
                            }
                            // firstFrame is the time in ms from the start of the subscription to
                            // its first rendered frame.
                            handlerInfo.subscribeReportInfo.firstFrame = (int)(System.currentTimeMillis() - handlerInfo.subscribeReportInfo.beginTimeStamp);
                        }

                        @Override
                        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                            Log.I("AlipayRtcClient", "onFrameResolutionChanged, feedInfo = " + feedId + ", videoWidth = " + videoWidth +
                                    ", videoHeight = " + videoHeight + ", rotation = " + rotation );
                        }
                    });
                } else {
                    artvcView = null;
                }

                // audio-only subscriptions have no view to render into
                final SurfaceViewRenderer remoteRenderer = artvcView != null ? artvcView.getSurfaceViewRenderer() : null;
                // subscribeParams is one shared object. Its receive flags are overwritten for each
                // subscription just before the handler is built from it.
                subscribeParams.audioRecv = streamHandlerInfo.subscribeConfig.options.recvAudio;
                subscribeParams.videoRecv = streamHandlerInfo.subscribeConfig.options.recvVideo;
                streamHandlerInfo.handler = new PeerConnectionHandler(ContextUtility.getContext(), artvcViewHandler.getRootEglBase(), subscribeParams, null, remoteRenderer
                        , new PeerConnectionEvents(streamHandlerInfo), new PeerConnectionHandler.EventNotifier() {
                    @Override
                    public void onError(int errorCode, String errorDescription, Bundle extras) {
                        notifyError(errorCode, errorDescription, extras);
                    }

                    @Override
                    public void onEvent(int eventCode, String eventDescription, Bundle extras) {
                        notifyEvent(eventCode, eventDescription, extras);
                    }
                }, factory, PublishVideoSource.VIDEO_SOURCE_NULL);

                streamHandlerInfo.streamId = info.streamId;
                streamHandlerInfo.feedInfo = feedInfo;
                streamHandlerInfo.sessionId = currentSessionId;
                // The subscriber answers rather than offers, so unlike the publish path no
                // createOffer is called here.
                streamHandlerInfo.isOfferSdp = false;
                streamHandlerInfo.artvcView = artvcView;

                // statistics
                streamHandlerInfo.statisticsManager = new StatisticsManager<>(taskHandler, subscribeParams, streamHandlerInfo, cpuMonitor);

                try {
                    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
                    JSONArray iceServersArray = JSON.parseArray(info.iceServers);
                    String validTurnServer = null;
                    for (int i=0; i<iceServersArray.size(); i++) {
                        JSONObject iceServer = iceServersArray.getJSONObject(i);
                        iceServers.add(PeerConnection.IceServer.builder(iceServer.getString("server"))
                                .setUsername(iceServer.getString("username"))
                                .setPassword(iceServer.getString("password")).createIceServer());
                        Log.D("iceServer", iceServer.getString("server") + ":" + iceServer.getString("username"));

                        String server = iceServer.getString("server");
                        // Same cut as in the publish path: the host of a "turn:host:port" entry. A
                        // URL without a port throws and is caught, keeping the already added
                        // server.
                        if (server.contains("turn")) {
                            try {
                                server = server.substring(server.indexOf(":") + 1);
                                validTurnServer = server.substring(0, server.indexOf(":"));

                            } catch (StringIndexOutOfBoundsException e) {
                                Log.D("iceServer", "find turn server failed, " + e.getMessage());
                            }
                        }
                    }
                    Log.I("AlipayRtcClient", "parseIceServer, " + info);
                    streamHandlerInfo.handler.setICEServers(iceServers);
                    processCacheIceMsg(info.streamId);

                    parseStatisticConfig(streamHandlerInfo.statisticsManager, info.config);
                    streamHandlerInfo.statisticsManager.startEstablishConnecting();

                    Log.I("AlipayRtcClient", "subscribe start");
                    // Subscribe events reach the listener only for normal feeds. Feeds subscribed
                    // for special users (userType 101) stay silent.
                    if (isNormalFeed(info.feedId) && eventListener != null) {
                        eventListener.onSubscribeEvent(feedInfo, SubscribeEventCode.SUBSCRIBE_START, "subscribe start", null);
                    }
                    // Success returns here, so only failed subscriptions reach the report at the
                    // end.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.E("AlipayRtcClient", "recvPublishReply failed, " + e.getMessage());
                    if (isNormalFeed(info.feedId) && eventListener != null) {
                        eventListener.onSubscribeEvent(feedInfo, SubscribeEventCode.SUBSCRIBE_FAIL, "subscribe failed with params parse failed, " + e.getMessage(), null);
                    }
                    // A subscription whose ICE config cannot be used is torn down with an
                    // unsubscribe and then reported with signalResult -1.
                    UnsubscribeConfig unsubscribeConfig = new UnsubscribeConfig();
                    unsubscribeConfig.feedInfo = feedInfo;
                    unsubscribe(unsubscribeConfig);
                    if (reportManager == null) {
                        return;
                    }
                    streamHandlerInfo.subscribeReportInfo.signalResult = -1;
                }
            } else {
                // A server-side failure is reported with the server's code, already stored in
                // signalResult above.
                if (isNormalFeed(info.feedId) && eventListener != null) {
                    eventListener.onSubscribeEvent(feedInfo, SubscribeEventCode.SUBSCRIBE_FAIL, "subscribe failed with server error, code = " + info.baseResponseInfo.code + ", msg = " + info.baseResponseInfo.msg, null);
                }
                if (reportManager == null) {
                    return;
                }
            }
            // report
            reportManager.reportData(1, streamHandlerInfo.subscribeReportInfo);
        }

        @Override
        public void recvUnsubscribeReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvUnsubscribeReply, " + baseStreamResponseInfo);
            FeedInfo feedInfo = null;
            for (StreamHandlerInfo streamHandlerInfo :
                    unsubscribeStreamHandlerInfos) {
                if (streamHandlerInfo.streamId.equals(baseStreamResponseInfo.streamId)) {
                    feedInfo = streamHandlerInfo.feedInfo;
                    // The break right after remove is required. Going on with the for-each after
                    // changing the list would throw ConcurrentModificationException.
                    unsubscribeStreamHandlerInfos.remove(streamHandlerInfo);
                    break;
                }
            }
            if (feedInfo == null) {
                Log.E("AlipayRtcClient", "recvUnsubscribeReply with error, feedInfo == null, streamId = " + baseStreamResponseInfo.streamId);
                return;
            }

            // Unsubscribe results reach the listener only for normal feeds.
            if (isNormalFeed(feedInfo.feedId)) {
                if (eventListener != null && baseStreamResponseInfo.info.code == 0) {
                    eventListener.onUnsubscribeEvent(feedInfo, SubscribeEventCode.UNSUBSCRIBE_SUCCESS, "");
                } else if(eventListener != null){
                    eventListener.onUnsubscribeEvent(feedInfo, SubscribeEventCode.UNSUBSCRIBE_FAIL, "unsubscribe failed with server error, code = " + baseStreamResponseInfo.info.code + ", msg = " + baseStreamResponseInfo.info.msg);
                }
            }


        }

        @Override
        public void recvRecordFinishNotify(String recordId) {
            Log.I("AlipayRtcClient", "recvRecordFinishNotify, " + recordId);
            if (eventListener != null) {
                eventListener.onRecordFinished(recordId);
            }
        }

        @Override
        public void recvInviteReply(BaseResponseInfo baseResponseInfo, String inviteTaskId) {
            Log.I("AlipayRtcClient", "recvInviteReply, " + baseResponseInfo + ", " + inviteTaskId);
            // Replies for unknown task ids are dropped. On failure, the listener gets 0x04 and the
            // timer is removed. On success, it gets 0x00 and the timer stays, only marked as
            // answered, because the invitee's own reply comes later through
            // recvReplyOfInviteNotify.
            if (eventListener != null && isInviteTaskIdValid(inviteTaskId)) {
                if (baseResponseInfo.code != 0) {
                    eventListener.onInviteResponse(inviteTaskId, 0x04, "code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
                    removeInviteTimeoutMsg(inviteTaskId);
                } else {
                    eventListener.onInviteResponse(inviteTaskId, 0x00, null);
                    inviteTimerHasResponse(inviteTaskId);
                }

            }
        }

        @Override
        public void recvInviteNotify(InviteNotifyInfo inviteNotifyInfo) {
            Log.I("AlipayRtcClient", "recvInviteNotify, " + inviteNotifyInfo);
            if (eventListener != null && inviteNotifyInfo != null) {
                InviteInfo inviteInfo = new InviteInfo();
                inviteInfo.roomId = inviteNotifyInfo.roomId;
                inviteInfo.rtoken = inviteNotifyInfo.rtoken;
                inviteInfo.inviterUid = inviteNotifyInfo.inviterUid;
                inviteInfo.extraInfo = inviteNotifyInfo.extraInfo;
                eventListener.onInviteNotify(inviteInfo);
            }
        }

        @Override
        public void recvReplyOfInviteReply(BaseResponseInfo baseResponseInfo, String inviteTaskId) {
            Log.I("AlipayRtcClient", "recvReplyOfInviteReply, " + baseResponseInfo);
            if (eventListener != null) {
                if (baseResponseInfo.code != 0) {
                    eventListener.onReplyResponse(inviteTaskId, 0x04, "code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
                } else {
                    eventListener.onReplyResponse(inviteTaskId, 0x00, null);
                }
            }
            // The reply timer is removed whether or not a listener is set.
            removeReplyTimeoutMsg(inviteTaskId);
        }

        @Override
        public void recvReplyOfInviteNotify(ReplyOfInviteNotifyInfo replyOfInviteNotifyInfo) {
            Log.I("AlipayRtcClient", "recvReplyOfInviteNotify, " + replyOfInviteNotifyInfo);
            // check inviteTimer has inviteTask
            boolean hasInviteTask = false;
            // The map is keyed by InviteTimeoutParams objects, so the invite is found by scanning
            // for its inviteTaskId. A reply whose invite is no longer tracked is ignored.
            synchronized(inviteTimer) {
                Iterator it = inviteTimer.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if ( ((InviteTimeoutParams)(entry.getKey())).inviteTaskId != null &&
                            ((InviteTimeoutParams)(entry.getKey())).inviteTaskId.equals(replyOfInviteNotifyInfo.inviteTaskId)) {
                        hasInviteTask = true;
                        break;
                    }
                }
            }
            if (!hasInviteTask) {
                return;
            }

            if (eventListener != null) {
                ReplyOfInviteInfo replyOfInviteInfo = new ReplyOfInviteInfo();
                replyOfInviteInfo.inviteeUid = replyOfInviteNotifyInfo.invitee;
                replyOfInviteInfo.reply = replyOfInviteNotifyInfo.reply;
                replyOfInviteInfo.roomId = replyOfInviteNotifyInfo.roomId;
                replyOfInviteInfo.inviteId = replyOfInviteNotifyInfo.inviteTaskId;
                replyOfInviteInfo.enableAudio = replyOfInviteNotifyInfo.audioEnable;
                replyOfInviteInfo.enableVideo = replyOfInviteNotifyInfo.videoEnable;

                // Both callbacks receive the same object.
                eventListener.onInviteReply(replyOfInviteInfo);
                eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
            }
            // Tracking ends once the invitee has replied.
            removeInviteTimeoutMsg(replyOfInviteNotifyInfo.inviteTaskId);
        }

        @Override
        public void onError(int errorCode, String errorDescription) {
            Log.E("AlipayRtcClient", "signal error, code = " + errorCode + ", msg = " + errorDescription);
            notifyError(errorCode, "network transfer error, " + errorDescription);
            // Any signalling error is reported and then ends the room session.
            leaveRoom();
        }
    };
}
