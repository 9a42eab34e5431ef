/*
 * Runs one real-time audio and video room session on Android over WebRTC. A session goes through
 * device registration, room creation or join, publishing local camera, custom, screen or
 * audio-only streams, and subscribing to remote feeds. Each step is a request sent through
 * signalSender, and its reply comes back through signalReceiver. Every stream is a
 * StreamHandlerInfo with one PeerConnectionHandler. Its PeerConnectionEvents send local SDP and
 * candidates out, and remote ones come back through parseIceMsg and procIceMsg. Deadlines are
 * delayed messages on taskHandler, tracked in the timer maps until a reply clears them or
 * onTimeout fires, and both handlers share one looper thread created in the constructor.
 */
package com.alipay.mobile.artvc.client;
import alipay.webrtc.PeerConnectionFactory;
import android.content.Intent;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.report.ReportManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import alipay.webrtc.PeerConnection;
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
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalReceiver;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.ContextUtility;
import java.util.HashSet;
import java.util.Iterator;
import alipay.webrtc.DefaultVideoDecoderFactory;
import alipay.webrtc.DefaultVideoEncoderFactory;
import alipay.webrtc.SoftwareVideoDecoderFactory;
import alipay.webrtc.SoftwareVideoEncoderFactory;
import alipay.webrtc.VideoDecoderFactory;
import alipay.webrtc.VideoEncoderFactory;
import alipay.webrtc.voiceengine.WebRtcAudioManager;
import alipay.webrtc.voiceengine.WebRtcAudioRecord;
import alipay.webrtc.voiceengine.WebRtcAudioTrack;
import alipay.webrtc.voiceengine.WebRtcAudioUtils;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Message;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import java.io.File;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import android.text.TextUtils;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.artvc.statistic.QualityReport;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.VideoFormat;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.statistic.APStatsReport;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfo;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;

/**
 * Live client, you can use this client to publish stream or subscribe stream.
 *
 * 直播 客户端实体，您可以使用它进行推流与拉流操作。
 *
 * <p>官方接口类
 *
 * <p>Drives a room session from signalling replies: device registration, room create and join,
 * publish, subscribe, ICE exchange and invites. The receiver callbacks below read and update the
 * shared state of this class.
 *
 * <p>Coordinates local publishing, signalling through signalSender and per-stream timeouts. The
 * shared lists and timer maps are guarded by synchronizing on the collection itself.
 *
 * <p>Room client state. The four stream handler lists are final so they can double as lock objects;
 * leaveRoom and the publish-side queries synchronize on the list they walk.
 */
public class AlipayRtcClient {
    public static final String TAG = "AlipayRtcClient";

    /**
     * Each string is a run of Name/Enabled/ pairs, so createPeerConnectionFactory can join the
     * enabled trials end to end with no separator.
     */
    public static final String VIDEO_FLEXFEC_FIELDTRIAL =
            "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    public static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";
    public static final String DISABLE_WEBRTC_AGC_FIELDTRIAL =
            "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
    public static final String VIDEO_H264_HIGH_PROFILE_FIELDTRIAL =
            "WebRTC-H264HighProfile/Enabled/";

    /**
     * Request codes handed to requestPermissions. onRequestPermissionsResult uses them to choose
     * between restarting preview, retrying publishInner and checking READ_PHONE_STATE again.
     */
    public static final int REQUEST_CODE_PREVIEW = 1024;
    public static final int REQUEST_CODE_PUBLISH = 1025;
    public static final int REQUEST_CODE_PHONE_STATE = 1026;

    //获取mediaprojection请求code
    public static final int CAPTURE_PERMISSION_REQUEST_CODE = 1027;

    /**
     * Static fields. onActivityResult writes the screen-capture result code and Intent here for
     * every result, granted or not, before it publishes the screen source.
     */
    public static int mediaProjectionPermissionResultCode;
    public static Intent mediaProjectionPermissionResultData;
    /**
     * Set only when a create or join reply carries code 0, and cleared by leaveRoom. createRoom
     * and joinRoom refuse to run while it is true, and invite and snapshot refuse while it is
     * false.
     */
    public boolean isCreateOrJoin = false;
    /**
     * Copied from doRegister. The registration retries, device heartbeats, room-code and room-info
     * requests, and the createRoom that follows a successful registration all reuse them.
     */
    public String subBiz;
    public String bizName;
    /**
     * With autoPublish true, a successful create or join reply posts
     * publishInner(autoPublishConfig). autoSubscribe gates the automatic subscribe of userType 0
     * feeds, but userType 101 feeds are subscribed whatever it holds.
     */
    public boolean autoPublish = true;
    public boolean autoSubscribe = true;

    /**
     * Published automatically on room entry. setAutoPublishConfig only lets a camera or null video
     * source replace it.
     */
    public PublishConfig autoPublishConfig = new PublishConfig();
    /**
     * Becomes true on the first offer or answer that parseIceMsg sees and is not reset anywhere
     * here. From then on every parseIceMsg call drains mIceQueue at once, for every stream.
     */
    public boolean isSDPRecv = false;
    /**
     * volatile makes a new session id visible to other threads at once. It does not make
     * check-then-set sequences atomic.
     *
     * Volatile because it is written in reply callbacks and copied into each stream handler as its
     * reply arrives.
     *
     * Volatile because it is read by invite and leaveRoom and written elsewhere.
     *
     * This field is volatile, so a session id written on another thread is seen by the next
     * request built here.
     */
    public volatile String currentSessionId;
    /**
     * Local user id taken from doRegister and sent with every device-level request.
     */
    public String uid;
    /**
     * Set from a successful device-registration reply. It is sent with the device heartbeat,
     * online-device, room-code and room-info requests.
     */
    public String deviceToken;
    /**
     * Signature from doRegister, reused for registration retries and the automatic createRoom.
     */
    public String sign;
    /**
     * The last config that passed checkPublicshConfig. The permission-result handler publishes it
     * again once the user grants the camera or the mic.
     */
    public PublishConfig currentPublishConfig;
    /**
     * Built by createPeerConnectionFactory during construction and handed to every
     * PeerConnectionHandler. It is not assigned when WebRTC initialization fails.
     */
    public PeerConnectionFactory factory;
    /**
     * HashMap is not thread-safe, so access from several threads needs outside locking.
     *
     * ICE messages per streamId that matched no stream handler yet. Guarded by its own monitor.
     *
     * Cached ICE messages keyed by stream id, replayed by processCacheIceMsg.
     */
    public final HashMap<String, Set<P2PInfo>> iceMsgQueue = new HashMap<>();

    //暂时存储ice candidate
    public List<P2PInfo> mIceQueue = new ArrayList<>();

    /**
     * Read when each StatisticsManager and StatisticInfo is built. Replacing it through
     * setCpuMonitor or updateMonitor therefore reaches only streams created afterwards.
     */
    public CpuMonitor cpuMonitor;
    //语音模块
    public AppRTVCAudioManager audioManager = null;
    /**
     * subscribe adds an entry before the server replies. Until recvSubscribeReply fills them, the
     * entry's streamId, handler and sessionId stay null.
     */
    public final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<>();
    /**
     * Handlers waiting for an unsubscribe reply. recvUnsubscribeReply finds and removes them by
     * streamId.
     *
     * Holds entries taken from the subscriber list by unsubscribe.
     */
    public final List<StreamHandlerInfo> unsubscribeStreamHandlerInfos = new ArrayList<>();

    /**
     * Local streams, including a camera preview that has no publishConfig yet. Lookups by video
     * source skip entries without a config and return the first match.
     */
    public final List<StreamHandlerInfo> publishStreamHandlerInfos = new ArrayList<>();
    /**
     * Entries moved here by releasePublishSource stay until recvUnpublishReply matches them by
     * streamId, or until leaveRoom clears the list.
     */
    public final List<StreamHandlerInfo> unpublishStreamHandlerInfos = new ArrayList<>();

    /**
     * One entry per uid, each with its feedList. Feed lookups, isNormalFeed, isNormalUser and the
     * feed add and remove helpers all scan it under its own lock.
     */
    public final List<ParticipantInfo> currentRoomParticipants = new ArrayList<>();

    /**
     * Every callback to the app goes through this field, and each call site skips the callback
     * when the field is null.
     */
    public AlipayRtcClientEventListener eventListener = null;
    /**
     * Both are filled by initPeerconnectionParams. recvSubscribeReply writes audioRecv and
     * videoRecv on the shared subscribeParams just before building each subscriber handler, so the
     * object keeps the options of the last subscriber built.
     */
    public PeerConnectionClient.PeerConnectionParameters publishParams = null;
    public PeerConnectionClient.PeerConnectionParameters subscribeParams = null;
    public RoomParameters roomParameters = new RoomParameters();
    /**
     * Holds the screen config between publish and onActivityResult while the system screen-capture
     * consent screen is showing.
     */
    public PublishConfig screenSharedPublishConfig;

    /**
     * Reset to false at the start of createPeerConnectionFactory. reportError logs the factory
     * message only while it is false.
     */
    public boolean isFactoryError = false;
    /**
     * These flags and videoCodec are read only by initPeerconnectionParams and
     * createPeerConnectionFactory, and both run inside the constructor. Changing the public fields
     * afterwards does not alter the factory or parameters already built.
     */
    public boolean videoFlexfecEnabled = false;
    public boolean disableWebRtcAGCAndHPF = false;
    public boolean videoCodecHwAcceleration = true;
    public boolean tracing = false;
    public boolean useOpenSLES = false;
    public boolean disableBuiltInAEC = false;
    public boolean disableBuiltInAGC = false;
    public boolean disableBuiltInNS = false;
    /**
     * createPeerConnectionFactory maps this value. "H264 Baseline" and "H264 High" both give H264,
     * and the second also appends the high-profile trial and turns on high profile in the hardware
     * encoder factory. Unknown names fall back to VP8.
     */
    public String videoCodec = "H264 Baseline";
    /**
     * Seconds, taken from the registration reply. deviceHeartbeatRunnable multiplies it by 1000,
     * so 15 schedules the next beat after 15000 ms.
     */
    public int deviceHeartbeatInterval;
    /**
     * Milliseconds. parseConfig has already multiplied the server's seconds by 1000, so a config
     * value of 10 is stored as 10000.
     */
    public int heartbeatInterval;
    public ReportManager reportManager = null;
    // for statistics report
    public RoomReportInfo roomReportInfo = null;
    /**
     * Set by doRegister. When true, a created room triggers a room-code request, and a failed
     * create is retried after 2000 ms.
     */
    public boolean needRoomCode = false;
    /**
     * Each flag is set when a permission result arrives with an empty permissions array. The next
     * non-empty result retries the action it belongs to.
     */
    public boolean previewPermissionRequestSuspended = false;
    public boolean publishPermissionRequestSuspended = false;
    public boolean photoStatePermissionRequestSuspended = false;

    /**
     * Each timer map links a pending operation to its TimeoutEventIndex slot and is guarded by its
     * own monitor.
     */
    // all timers
    public final Map<StreamHandlerInfo, Integer> publishTimer = new HashMap<>();
    /**
     * Keyed by feedId. A second put for the same feed would replace the stored index, but
     * subscribe refuses a feed that already has a subscriber entry.
     */
    public final Map<String, Integer> subscribeTimer = new HashMap<>();
    /**
     * InviteTimeoutParams overrides neither equals nor hashCode, so a timer entry is found only
     * with the same instance. Changing its fields does not move or match the entry.
     *
     * InviteTimeoutParams defines no equals or hashCode, so entries are keyed by object identity
     * and looked up by scanning.
     */
    public final Map<InviteTimeoutParams, Integer> inviteTimer = new HashMap<>();
    /**
     * Keyed by the inviteTaskId that replyInvite passes in. isReplyValid treats a key that is
     * present as a reply still in flight.
     */
    public final Map<String, Integer> replyTimer = new HashMap<>();

    /**
     * This is also inner and private-constructed, so it ties to its client and is created only
     * from within AlipayRtcClient.
     *
     * createRoom fills only uid, bizName and subBiz. joinRoom also fills roomId and token, so
     * after createRoom roomId stays whatever it was before.
     */
    public class RoomParameters {
        public String roomId;
        public String token;
        public String uid;
        public String bizName;
        public String subBiz;

        private RoomParameters() {}
    }

    /**
     * This is a non-static inner class with a private constructor. Only AlipayRtcClient code can
     * create it, and every instance keeps a reference to its enclosing client.
     *
     * An invite tracked until the invitee replies. hasResponse marks that the server accepted the
     * invite while the reply is still outstanding.
     *
     * Used as the key of inviteTimer. It does not override equals or hashCode, so lookups by task
     * id or invitee scan all entries.
     *
     * Inner class with a private constructor, so only AlipayRtcClient creates instances. Instances
     * are used as inviteTimer keys by identity.
     *
     * Snapshot of one invite, handed to sendInviteTimeoutMsg. The private constructor limits
     * creation to this client.
     *
     * The private constructor limits creation to AlipayRtcClient; hasResponse starts false.
     */
    public class InviteTimeoutParams {
        public String roomId;
        public String invitee;
        public String inviteTaskId;
        /**
         * Set by inviteTimerHasResponse once the server accepts the invite. When the invite timer
         * then fires, onTimeout reports reply 4 through onReplyOfInviteNotiry instead of an invite
         * failure.
         */
        public boolean hasResponse = false;
        public boolean videoEnable;
        public boolean audioEnable;

        private InviteTimeoutParams() {}
    }
    /**
     * Replaced by updateSignalSender, which also registers signalReceiver on the new sender so
     * replies keep reaching this client.
     */
    public SignalSender signalSender;
    /**
     * Posts to the client's HandlerThread. Heartbeats, retries, automatic publish and subscribe,
     * snapshots and outgoing SDP and candidate messages all run there in the order they were
     * posted.
     */
    public Handler handler;
    //统计信息上报与超时消息的处理队列
    // handler for timeout messages
    public Handler taskHandler;


    /**
     * Supplies video views and the shared EGL root. The constructor creates it before
     * createPeerConnectionFactory because the hardware codec factories take its EGL context.
     */
    public ARTVCViewHandler artvcViewHandler;

    /**
     * Every signalling reply and notification lands here. A callback first updates the client's
     * shared state and then, when eventListener is set, tells the app.
     */
    public SignalReceiver signalReceiver = new SignalReceiver() {
        // Answers joinCode. A room code resolved with code 0 becomes a joinRoom call with the
        // returned roomId and rtoken plus the registered bizName, subBiz, uid and signature. Any
        // other code reports -116 and joins nothing.
        @Override
        public void recvRoomInfo(final RoomInfoResp resp) {
            Log.I("AlipayRtcClient", "recvRoomInfo, " + resp);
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

        // Whatever the outcome, it records the room result and response time and cancels the room
        // timeout. With code 0 it enters the room: it starts the session heartbeat, queues an
        // automatic publish, tells the app the room and record ids, stores roomId and token, and
        // asks for a room code on the registered-device path. Otherwise it reports -115, sends a
        // room-only publish report and, with needRoomCode set, retries createRoom.
        @Override
        public void recvCreateRoomReply(CreateRoomRespInfo info) {
            Log.I("AlipayRtcClient", "recvCreateRoomReply, " + info);

            roomReportInfo.roomId = info.roomId != null ? info.roomId : "";
            roomReportInfo.roomResult = info.baseResponseInfo.code;
            // Milliseconds since createRoom set beginTimestamp. A reply that arrives 350 ms after
            // the request stores 350, and the int cast holds any wait shorter than about 24 days.
            roomReportInfo.createOrJoinResponse = (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            // Without this the 1026 message could still fire and onTimeout would call leaveRoom on
            // a room that was just answered.
            removeRoomTimeoutMsg();

            if (info.baseResponseInfo.code == 0) {
                isCreateOrJoin = true;
                // Written before the publish is posted, so the queued publishInner copies this
                // session id into its request.
                currentSessionId = info.sessionId;
                // parseConfig reads heartbeatInterval in seconds from the reply config and
                // restarts heartbeatRunnable with it.
                parseConfig(info.config);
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
                // Kept for later readers: getRoomCodeRunnable sends roomParameters.roomId, and
                // invite stores it in the timeout record.
                roomParameters.roomId = info.roomId;
                roomParameters.token = info.rtoken;

                // Room codes are requested only after doRegister set needRoomCode. recvRoomCode
                // then keeps refreshing the code before it expires.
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
                // A failed room goes out as a type 0 report, the same type publish reports use,
                // carrying only the room fields.
                PublishReportInfo publishReport = roomReportInfo.setValuesToPublishReportInfo(new PublishReportInfo());
                if (reportManager != null) {
                    reportManager.reportData(0, publishReport);
                }

                // The retry rebuilds params from the stored identity. createRoom's in-room check
                // passes because this failure path never set isCreateOrJoin.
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

        // Handles success the same way as a create reply, except that it requests no room info and
        // no room code. onEnterRoom receives the raw result code in both cases, and a nonzero code
        // also reports -116 and sends a room-only report.
        @Override
        public void recvJoinRoomReply(final JoinRoomRespInfo info) {
            Log.I("AlipayRtcClient", "recvJoinRoomReply, " + info);

            roomReportInfo.roomResult = info.baseResponseInfo.code;
            roomReportInfo.createOrJoinResponse = (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp);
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

        // Only logged. leaveRoom has already released local streams and timers without waiting for
        // this reply.
        @Override
        public void recvLeaveRoomReply(BaseResponseInfo baseResponseInfo) {
            Log.I("AlipayRtcClient", "recvLeaveRoomReply, " + baseResponseInfo);
            int code = baseResponseInfo.code;
        }

        // The participant is removed from the room list whatever its userType. Only a userType 0
        // leave reaches onParticipantsLeave, as a one-item list.
        @Override
        public void recvLeaveRoomParticipantNotify(String uid, int exitType, int userType) {
            Log.I("AlipayRtcClient", "recvLeaveRoomParticipantNotify, " + uid + ", exitType = " + exitType + ", userType = " + userType);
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

        // Drops the feed from its owner's feedList, so getFeedInfoFromFeedId no longer finds it.
        // It does not unsubscribe or release any local subscriber entry for that feed.
        @Override
        public void recvCancelPublisherNotify(final FeedInfo feedInfo) {
            Log.I("AlipayRtcClient", "recvCancelPublisherNotify, " + feedInfo);

            removeFeedInfo(feedInfo);
            if (feedInfo.userType == 0 && eventListener != null) {
                eventListener.onUnpublishNotify(feedInfo);
            }

        }

        // addParticipantInfo replaces any entry that has the same uid, which drops the feeds
        // recorded on the old entry. Only userType 0 arrivals are reported.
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

        // Room snapshot. Each participant is stored. userType 0 feeds go through autoSubscribe,
        // userType 101 feeds are subscribed regardless of autoSubscribe, and each feed's arrival
        // offset is recorded. Only userType 0 participants reach onParticipantsEnter, in one call
        // whose list may be empty.
        @Override
        public void recvParticipantsInfoNotify(List<ParticipantInfo> list) {
            List<ParticipantInfo> participantInfos = new ArrayList<>();
            for (ParticipantInfo info : list) {
                Log.I("AlipayRtcClient", "recvParticipantsInfoNotify, " + info);
                addParticipantInfo(info);
                if (info.userType == 0) {
                    autoSubscribe(info.feedList);
                    participantInfos.add(info);
                } else if (info.userType == 101) {
                    autoSubscribeForSpecialUsers(info.feedList);
                }
                if (roomReportInfo != null) {
                    for (FeedInfo feedInfo : info.feedList) {
                        // Offset in ms from room start. setValuesToSubscribeReportInfo copies it
                        // into recvFeed when this feed is later subscribed.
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
            // addFeedInfo runs before the subscribe, which is posted anyway, because
            // recvSubscribeReply resolves the feed through getFeedInfoFromFeedId and drops the
            // reply when the feed is unknown. Other userType values are stored but neither
            // subscribed nor reported.
            Log.I("AlipayRtcClient", "recvNewPublisherNotify, " + feedInfo);
            if (roomReportInfo != null) {
                roomReportInfo.recvFeedsTimestamp.put(feedInfo.feedId, (int)(System.currentTimeMillis() - roomReportInfo.beginTimestamp));
            }
            addFeedInfo(feedInfo);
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

        // Reports who subscribed to which feed only when the subscriber is userType 0 and the
        // publisher has a uid and is a normal user. isNormalUser counts a publisher missing from
        // the room list as normal.
        @Override
        public void recvNewSubscriberNotify(String uid, int userType, FeedInfo feedInfo) {
            Log.I("AlipayRtcClient", "recvNewSubscriberNotify, subscribe = " + uid + ", userType = " + userType + ", publisher = " + feedInfo);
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

        // Mirror of recvNewSubscriberNotify for cancelled subscriptions, with the same userType
        // and publisher filters.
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


        // A nonzero code is treated as an invalid room. The heartbeat loop is removed first so no
        // further beat is posted. The app then gets -114, leaveRoom releases everything, and
        // lastEventCode is set to -114 for later peer-closed reports.
        @Override
        public void recvHeartbeatReply(BaseResponseInfo baseResponseInfo) {
            Log.I("AlipayRtcClient", "recvHeartbeatReply, " + baseResponseInfo);
            if (baseResponseInfo.code != 0) {
                handler.removeCallbacks(heartbeatRunnable);
                notifyError(-114,
                        "Room is invalid, code = " + baseResponseInfo.code + ", msg = " + baseResponseInfo.msg);
                leaveRoom();
                if (roomReportInfo != null) {
                    roomReportInfo.lastEventCode = -114;
                }
            }
        }

        // On success it stores the token and interval and restarts the device heartbeat.
        // removeCallbacks comes first so only one loop runs. It then creates a room with the
        // registration identity. On failure doRegister is retried after 5000 ms, and again after
        // each further failure.
        @Override
        public void recvDeviceRegisterReply(DeviceRegisterResp resp) {
            Log.I("AlipayRtcClient", "recvDeviceRegisterReply, " + resp);
            if (resp.code == 0) {
                deviceToken = resp.token;
                deviceHeartbeatInterval = resp.heartbeatInterval;

                handler.removeCallbacks(deviceHeartbeatRunnable);
                handler.post(deviceHeartbeatRunnable);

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

        // A failed device heartbeat re-registers at once. The running heartbeat loop continues
        // until a successful registration reply removes and reposts it.
        @Override
        public void recvDeviceHeartbeatReply(DeviceHeartbeatResp resp) {
            Log.I("AlipayRtcClient", "recvDeviceHeartbeatReply, " + resp);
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

        // Without a listener the code is neither delivered nor refreshed. On success the previous
        // refresh is removed before a new one is scheduled.
        @Override
        public void recvRoomCode(RoomCodeResp resp) {
            Log.I("AlipayRtcClient", "recvRoomCode, " + resp);
            if (eventListener != null) {
                if (resp.code == 0) {
                    eventListener.onRoomCode(resp.roomCode);
                    handler.removeCallbacks(getRoomCodeRunnable);
                    // expired time to get next room code
                    if (resp.expired > 5) {
                        // The next code is fetched 5 s before this one expires: expired = 60 posts
                        // getRoomCodeRunnable after 55000 ms. A value of 5 or less schedules
                        // nothing, so that code is not refreshed.
                        handler.postDelayed(getRoomCodeRunnable, (resp.expired - 5) * 1000);
                    } else {
                        Log.E("AlipayRtcClient", "roomCode invalid time too short, < 5s");
                    }
                } else {
                    Log.E("AlipayRtcClient", "get roomCode failed, code " + resp.code + ", msg = " + resp.msg);
                }
            }
        }

        // Matches the reply to a local stream by its tag, which publishInner sent as StreamTag,
        // the video source name. On success the stream gets its session and stream id, becomes the
        // SDP offerer, receives its ICE servers, creates the offer, replays cached ICE messages
        // and starts statistics. On a server failure the app is told, a report is sent and the
        // source is released.
        @Override
        public void recvPublishReply(PublishRespInfo publishRespInfo) {
            if (publishRespInfo != null) {
                Log.I("AlipayRtcClient", "recvPublishReply, " + publishRespInfo);
            } else {
                Log.E("AlipayRtcClient", "recvPublishReply, info == null!");
                // A null reply becomes a code -1 reply with no tag, so it finds no stream and is
                // dropped after the error log.
                publishRespInfo = new PublishRespInfo();
                publishRespInfo.baseResponseInfo = new BaseResponseInfo();
                publishRespInfo.baseResponseInfo.code = -1;
                publishRespInfo.baseResponseInfo.msg = " recv publish reply with null";
            }

            // StringToVideoSource compares the tag with each source's string form. A tag that
            // names no source gives null, and the reply is then dropped.
            PublishVideoSource videoSource = publishRespInfo.tag != null ? StringToVideoSource(publishRespInfo.tag) : null;
            StreamHandlerInfo publishStreamHandlerInfo;
            if (videoSource != null) {
                publishStreamHandlerInfo = findPublishStreamHandlerInfoFromVideoSource(videoSource);
                // report
                if (publishStreamHandlerInfo != null) {
                    publishStreamHandlerInfo.publishReportInfo.publishResponse = (int)(System.currentTimeMillis() - publishStreamHandlerInfo.publishReportInfo.beginTimeStamp);
                    publishStreamHandlerInfo.publishReportInfo.signalResult = publishRespInfo.baseResponseInfo.code;
                    publishStreamHandlerInfo.publishReportInfo.feedId = publishRespInfo.streamId;
                    // The publish timeout is cancelled as soon as a reply matches a stream,
                    // success or failure.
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
                    // The publisher makes the offer, so procIceMsg later expects an answer for
                    // this stream and sendOfferAnswerSdp labels its description "offer".
                    publishStreamHandlerInfo.isOfferSdp = true;

                    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
                    // iceServers is a JSON array of objects with server, username and password. A
                    // parse error or a missing field throws into the catch below, which fails the
                    // publish.
                    JSONArray iceServersArray = JSON.parseArray(publishRespInfo.iceServers);
                    for (int i=0; i<iceServersArray.size(); i++) {
                        JSONObject iceServer = iceServersArray.getJSONObject(i);
                        iceServers.add(PeerConnection.IceServer.builder(iceServer.getString("server"))
                                .setUsername(iceServer.getString("username"))
                                .setPassword(iceServer.getString("password")).createIceServer());
                        Log.D("iceServer", iceServer.getString("server") + ":" + iceServer.getString("username"));

                        String server = iceServer.getString("server");
                        if (server.contains("turn")) {
                            try {
                                server = server.substring(server.indexOf(":") + 1);
                                String uri = server.substring(0, server.indexOf(":"));

                            } catch (StringIndexOutOfBoundsException e) {
                                Log.D("iceServer", "find turn server failed, " + e.getMessage());
                            }
                        }
                    }

                    publishStreamHandlerInfo.handler.setICEServers(iceServers);
                    // The ICE servers must be set before createOffer so the offer is built with
                    // the servers from this reply.
                    publishStreamHandlerInfo.handler.createOffer();

                    // Candidates and descriptions that arrived before this streamId was known were
                    // cached by recvP2PInfoNotify. Replaying them now lets them find this stream.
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
            // A server failure sends the report, frees the view and handler, and moves the entry
            // to the unpublish list through releasePublishSource.
            if (publishRespInfo.baseResponseInfo.code != 0) {
                if (reportManager != null) {
                    reportManager.reportData(0, publishStreamHandlerInfo.publishReportInfo);
                }
                releasePublishSource(publishStreamHandlerInfo);
            }
        }

        // Reports success or failure for the entry matched by streamId in the unpublish list, then
        // removes that entry.
        @Override
        public void recvUnpublishReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvUnpublishReply, " + baseStreamResponseInfo);
            if (eventListener != null) {
                StreamHandlerInfo publishStreamHandlerInfo = findUnpublishStreamHandlerInfoFromStreamId(baseStreamResponseInfo.streamId);
                if (publishStreamHandlerInfo != null) {
                    UnpublishConfig unpublishConfig = new UnpublishConfig();
                    // The config is rebuilt from the stored publish config, so the app sees the
                    // same video and audio source it published.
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

        // Statistics and candidate-transfer replies are only logged; no client state depends on
        // them.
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

        // Routes a remote SDP or candidate. If a subscriber or publisher already holds this
        // streamId, it goes into mIceQueue through parseIceMsg. Otherwise it is cached per
        // streamId until the publish or subscribe reply assigns the id.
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
                // The cache per stream is a HashSet, so messages that compare equal are kept once,
                // and processCacheIceMsg replays them in the set's iteration order, not arrival
                // order.
                synchronized (iceMsgQueue) {
                    if (!iceMsgQueue.containsKey(p2pInfo.streamId)) {
                        iceMsgQueue.put(p2pInfo.streamId, new HashSet<P2PInfo>());
                    }
                    Set<P2PInfo> set =  iceMsgQueue.get(p2pInfo.streamId);
                    set.add(p2pInfo);
                }
            }
        }

        // Turns a subscribe reply into a receiving peer connection. It cancels the subscribe
        // timeout and finds both the feed and the pending entry that subscribe added. On success
        // it builds a view only when video is received, creates a PeerConnectionHandler that
        // renders remotely, fills stream and session ids, sets ICE servers and replays cached ICE
        // messages. This side answers, so nothing is sent until the offer arrives.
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
            // The timeout is cancelled before the lookups, so a reply for a feed that has left
            // still clears its timer.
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
                // Audio-only subscriptions get no view, which makes remoteRenderer below null.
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
                            // First-frame time in ms from the subscribe request, stored whether or
                            // not a listener is set.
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
                // subscribeParams is shared by all subscribers, so this subscription's options are
                // written just before the handler is built from it.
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
                // false makes this side the answerer. procIceMsg and the send helpers then record
                // offer, answer and candidate times in subscribeReportInfo.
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
                    if (isNormalFeed(info.feedId) && eventListener != null) {
                        eventListener.onSubscribeEvent(feedInfo, SubscribeEventCode.SUBSCRIBE_START, "subscribe start", null);
                    }
                    // Returning skips the report at the end. This subscription's report is sent
                    // later by onPeerConnectionClosed or onPeerConnectionError.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.E("AlipayRtcClient", "recvPublishReply failed, " + e.getMessage());
                    if (isNormalFeed(info.feedId) && eventListener != null) {
                        eventListener.onSubscribeEvent(feedInfo, SubscribeEventCode.SUBSCRIBE_FAIL, "subscribe failed with params parse failed, " + e.getMessage(), null);
                    }
                    // A parse failure unsubscribes, which moves the entry to the unsubscribe list,
                    // sends the request and closes the handler.
                    UnsubscribeConfig unsubscribeConfig = new UnsubscribeConfig();
                    unsubscribeConfig.feedInfo = feedInfo;
                    unsubscribe(unsubscribeConfig);
                    if (reportManager == null) {
                        return;
                    }
                    streamHandlerInfo.subscribeReportInfo.signalResult = -1;
                }
            } else {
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

        // Finds the entry that unsubscribe moved aside by matching streamId, removes it, and then
        // reports the outcome for that feed.
        @Override
        public void recvUnsubscribeReply(BaseStreamResponseInfo baseStreamResponseInfo) {
            Log.I("AlipayRtcClient", "recvUnsubscribeReply, " + baseStreamResponseInfo);
            FeedInfo feedInfo = null;
            synchronized (unsubscribeStreamHandlerInfos) {
                for (StreamHandlerInfo streamHandlerInfo :
                        unsubscribeStreamHandlerInfos) {
                    if (streamHandlerInfo.streamId != null && streamHandlerInfo.streamId.equals(baseStreamResponseInfo.streamId)) {
                        feedInfo = streamHandlerInfo.feedInfo;
                        // The break right after remove stops the for-each before its iterator can
                        // see the changed list.
                        unsubscribeStreamHandlerInfos.remove(streamHandlerInfo);
                        break;
                    }
                }
            }
            if (feedInfo == null) {
                Log.E("AlipayRtcClient", "recvUnsubscribeReply with error, feedInfo == null, streamId = " + baseStreamResponseInfo.streamId);
                return;
            }

            // Feeds owned by participants whose userType is not 0 are unsubscribed without telling
            // the app.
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

        // Only replies for invites still tracked in inviteTimer reach the app. A rejected invite
        // gives result 4 and cancels its timer. An accepted one gives 0 and marks hasResponse, and
        // its timer keeps running until the invitee answers.
        @Override
        public void recvInviteReply(BaseResponseInfo baseResponseInfo, String inviteTaskId) {
            Log.I("AlipayRtcClient", "recvInviteReply, " + baseResponseInfo + ", " + inviteTaskId);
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

        // An incoming invite is handed on as InviteInfo. A null notify, or no listener, drops it.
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

        // The reply timer is removed whether or not a listener is set.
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
            removeReplyTimeoutMsg(inviteTaskId);
        }

        // Ignores replies to invites this client no longer tracks, for example ones whose timer
        // already fired. A match goes to both onInviteReply and onReplyOfInviteNotiry before the
        // invite timer is cancelled.
        @Override
        public void recvReplyOfInviteNotify(ReplyOfInviteNotifyInfo replyOfInviteNotifyInfo) {
            Log.I("AlipayRtcClient", "recvReplyOfInviteNotify, " + replyOfInviteNotifyInfo);
            // check inviteTimer has inviteTask
            boolean hasInviteTask = false;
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

                eventListener.onInviteReply(replyOfInviteInfo);
                eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
            }
            removeInviteTimeoutMsg(replyOfInviteNotifyInfo.inviteTaskId);
        }

        // Any transport error ends the session: the app gets the error, and leaveRoom releases
        // every stream and timer.
        @Override
        public void onError(int errorCode, String errorDescription) {
            Log.E("AlipayRtcClient", "signal error, code = " + errorCode + ", msg = " + errorDescription);
            notifyError(errorCode, "network transfer error, " + errorDescription);
            leaveRoom();
        }
    };

    /**
     * One looper thread shared by handler and taskHandler, so posted work and timeout messages
     * never run at the same time.
     */
    public HandlerThread handlerThread;

    /**
     * 会话心跳，按 heartbeatInterval 周期发送
     */
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            HeartbeatReqInfo heartbeatReqInfo = new HeartbeatReqInfo();
            heartbeatReqInfo.sessionId = currentSessionId;
            signalSender.heartbeat(heartbeatReqInfo);
            // Reschedules itself every heartbeatInterval ms until removeCallbacks stops it in
            // leaveRoom, recvHeartbeatReply or parseConfig. An interval of 0 reposts with no
            // delay.
            handler.postDelayed(this, heartbeatInterval);
        }
    };

    /**
     * 设备心跳并查询在线设备，按 deviceHeartbeatInterval 秒周期发送
     */
    public Runnable deviceHeartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceHeartbeatReq deviceHeartbeatReq = new DeviceHeartbeatReq();
            deviceHeartbeatReq.bizName = bizName;
            deviceHeartbeatReq.subBiz = subBiz;
            deviceHeartbeatReq.token = deviceToken;
            deviceHeartbeatReq.uid = uid;
            signalSender.deviceHeartbeat(deviceHeartbeatReq);
            OnlineDevicesReq onlineDevicesReq = new OnlineDevicesReq();
            onlineDevicesReq.bizName = bizName;
            onlineDevicesReq.subBiz = subBiz;
            onlineDevicesReq.token = deviceToken;
            onlineDevicesReq.uid = uid;
            signalSender.getOnlineDevices(onlineDevicesReq);
            // Converts the seconds from the registration reply into ms. recvDeviceRegisterReply
            // removes and reposts this runnable, so a re-registration does not leave two loops
            // running.
            handler.postDelayed(this, deviceHeartbeatInterval * 1000);
        }
    };

    /**
     * Runs once per post. recvRoomCode posts it again before each code expires, and it reads
     * roomParameters.roomId when it runs, not when it is posted.
     */
    public Runnable getRoomCodeRunnable = new Runnable() {
        @Override
        public void run() {
            RoomCodeReq roomCodeReq = new RoomCodeReq();
            roomCodeReq.roomId = roomParameters.roomId;
            roomCodeReq.bizName = bizName;
            roomCodeReq.subBiz = subBiz;
            roomCodeReq.token = deviceToken;
            roomCodeReq.uid = uid;
            signalSender.getRoomCode(roomCodeReq);
        }
    };

    public Runnable disconnected = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Order matters. The receiver is attached to the sender before any request can go out, the
     * looper thread starts before either handler is built on it, and artvcViewHandler exists
     * before createPeerConnectionFactory needs its EGL context.
     */
    public AlipayRtcClient(SignalSender signalSender, final AppRTVCAudioManager audioManager) {
        Log.I("AlipayRtcClient","AlipayRtcClient");

        this.signalSender = signalSender;
        this.signalSender.setSignalReceiver(signalReceiver);
        this.audioManager = audioManager;

        this.handlerThread = new HandlerThread("alipay_rtc_client_thread");
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // Decodes delayed messages: statistics reports by their StatisticsManager codes, and
        // timeouts by their what value.
        this.taskHandler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                Log.I("AlipayRtcClient","handleMessage msg="+ msg.what);
                switch (msg.what){
                    case StatisticsManager.MSG_TIME_REPORT:{
                        sendCallTimeCostInfo((StatisticsManager.ReportInfo<StreamHandlerInfo>)msg.obj);
                    }break;
                    case StatisticsManager.MSG_QUALITY_REPORT:{
                        sendCallQualityStatsticsInfo((StatisticsManager.ReportInfo<StreamHandlerInfo>) msg.obj);
                    }break;

                    // 1026 lies outside the 0..921 range checked below, so it reaches onTimeout
                    // only through this case, and an index inside the range reaches it only
                    // through that check; each message calls onTimeout at most once.
                    case 1026:{
                        onTimeout(msg.what,msg.obj);
                    }
                }
                // 0..921 为超时事件索引
                if (msg.what >= 0
                        && msg.what <= 921) {
                    onTimeout(msg.what, msg.obj);
                }
            }
        };

        this.artvcViewHandler = new ARTVCViewHandler();
        initPeerconnectionParams();
        this.createPeerConnectionFactory();
    }

    /**
     * Inverse of the "" + source form used for feed tags and StreamTag. It compares the argument
     * with each constant's string value, so the tag built from VIDEO_SOURCE_SCREEN maps back to
     * that constant. An unmatched string gives null, and a null argument throws.
     */
    private PublishVideoSource StringToVideoSource(String videoSource){
        if(videoSource.equals(PublishVideoSource.VIDEO_SOURCE_CAMERA+""))
            return PublishVideoSource.VIDEO_SOURCE_CAMERA;
        else if(videoSource.equals(PublishVideoSource.VIDEO_SOURCE_CUSTOM+""))
            return PublishVideoSource.VIDEO_SOURCE_CUSTOM;
        else if(videoSource.equals(PublishVideoSource.VIDEO_SOURCE_SCREEN+""))
            return PublishVideoSource.VIDEO_SOURCE_SCREEN;
        else if(videoSource.equals(PublishVideoSource.VIDEO_SOURCE_NULL+""))
            return PublishVideoSource.VIDEO_SOURCE_NULL;
        return null;
    }

    /**
     * 远端人员加入房间，维护远端列表
     * @param participantInfo
     */
    private void addParticipantInfo(ParticipantInfo participantInfo) {
        Log.I("AlipayRtcClient","addParticipantInfo, " + participantInfo);
        if (participantInfo == null || participantInfo.uid == null)
            return;

        // Remove-then-add keeps one entry per uid and moves the updated participant to the end.
        // The break right after remove keeps the for-each iterator from touching the changed list.
        synchronized(currentRoomParticipants) {
            for (ParticipantInfo p : currentRoomParticipants) {
                if (participantInfo.uid.equals(p.uid)) {
                    currentRoomParticipants.remove(p);
                    break;
                }
            }
            currentRoomParticipants.add(participantInfo);
        }
    }

    /**
     * A feed whose uid matches no participant is stored nowhere, so later lookups by its feedId
     * fail. A feed that is already listed is added again.
     */
    private void addFeedInfo(FeedInfo feedInfo) {
        Log.I("AlipayRtcClient","addFeedInfo, " + feedInfo);
        synchronized(currentRoomParticipants) {
            for (ParticipantInfo p : currentRoomParticipants) {
                if (p.uid == null)
                    continue;
                if (p.uid.equals(feedInfo.uid)) {
                    p.feedList.add(feedInfo);
                    break;
                }
            }
        }
    }

    /**
     * ice相关信息的维护队列
     * @param ice
     * @param remoteSet
     */
    private void addToIceQueue(final P2PInfo ice, boolean remoteSet) {
        // Descriptions go to the front so procIceMsgQueue applies an offer or answer before the
        // candidates queued with it.
        synchronized (mIceQueue) {
            if (remoteSet) {
                mIceQueue.add(0, ice);
            } else {
                mIceQueue.add(ice);
            }
        }
    }

    /**
     * 开启自动订阅时，订阅列表中的所有流
     * @param feedIdList
     */
    private void autoSubscribe(final List<FeedInfo> feedIdList) {
        // postDelayed with 0 defers the subscribes to the handler thread, after the calling
        // callback has finished storing the participant or feed. autoSubscribe is read when the
        // runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.I("AlipayRtcClient","autoSubscribe.");
                if (autoSubscribe && feedIdList.size() > 0) {
                    for (FeedInfo feedId : feedIdList) {
                        SubscribeConfig subscribeConfig = new SubscribeConfig();
                        subscribeConfig.info = feedId;
                        subscribe(subscribeConfig);
                    }
                }
            }
        },0);

    }

    /**
     * 不论是否开启自动订阅，订阅列表中的所有流
     * @param feedIdList
     */
    private void autoSubscribeForSpecialUsers(final List<FeedInfo> feedIdList) {
        // Same deferral as autoSubscribe, but with no autoSubscribe check, so these feeds are
        // always subscribed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.I("AlipayRtcClient","autoSubscribeForSpecialUsers.");
                if (feedIdList.size() > 0) {
                    for (FeedInfo feedId : feedIdList) {
                        SubscribeConfig subscribeConfig = new SubscribeConfig();
                        subscribeConfig.info = feedId;
                        subscribe(subscribeConfig);
                    }
                }
            }
        },0);
    }

    /**
     * 针对publish的参数进行校验，分别校验3项内容
     * 1 参数是否为空
     * 2 发布的流是否重复
     * 3 音视频源是否都为空
     * @param config 发布流的标识配置项
     * @return true如果配置通过
     */
    private boolean checkPublicshConfig(PublishConfig config) {
        if (config == null) {  //1
            Log.E("AlipayRtcClient","such config is null!");
            if (eventListener != null) {
                eventListener.onPublishEvent(config, PublishEventCode.PUBLISH_FAIL,"config is null",null);
            }
            return false;
        }
        // A duplicate is an existing publish entry with both the same video and the same audio
        // source. A camera preview from startCameraPreview has no publishConfig and does not
        // count.
        if(isPublishConfigDuplicated(config)){  //2
            Log.E("AlipayRtcClient","such config has been published!");
            if (eventListener != null) {
                eventListener.onPublishEvent(config, PublishEventCode.PUBLISH_FAIL,"config duplicated",null);
            }
            return false;
        }

        //3 校验音视频是否都为空
        if (config.videoSource == PublishVideoSource.VIDEO_SOURCE_NULL
                && config.audioSource == PublishAudioSource.AUDIO_SOURCE_NULL) {
            Log.E("AlipayRtcClient","such config is invalid without any video source and audio source");
            if (eventListener != null) {
                eventListener.onPublishEvent(config, PublishEventCode.PUBLISH_FAIL,"config invalid",null);
            }
            return false;
        }

        return true;
    }

    /**
     * Cancels every pending timeout message and returns each index to TimeoutEventIndex before
     * clearing the maps, so the indices can be handed out again. Each map is walked under its own
     * lock, and the room timer is removed by its fixed what value.
     */
    private void clearAllTimeoutActions() {
        Log.I("Timeout","clearAllTimeoutActions");
        removeRoomTimeoutMsg();
        synchronized (publishTimer) {
            Iterator<Map.Entry<StreamHandlerInfo, Integer>> iterator = publishTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<StreamHandlerInfo, Integer> entry = iterator.next();
                taskHandler.removeMessages(entry.getValue());
                TimeoutEventIndex.recyclePublishTimeoutIndex(entry.getValue());
            }
            publishTimer.clear();
        }
        synchronized (subscribeTimer) {
            Iterator<Map.Entry<String, Integer>> iterator = subscribeTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                taskHandler.removeMessages(entry.getValue());
                TimeoutEventIndex.recycleSubscribeTimeoutIndex(entry.getValue());
            }
            subscribeTimer.clear();
        }
        synchronized (inviteTimer) {
            Iterator<Map.Entry<InviteTimeoutParams, Integer>> iterator = inviteTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<InviteTimeoutParams, Integer> entry = iterator.next();
                taskHandler.removeMessages(entry.getValue());
                TimeoutEventIndex.recycleInviteTimeoutIndex(entry.getValue());
            }
            inviteTimer.clear();
        }
        synchronized (replyTimer) {
            Iterator<Map.Entry<String, Integer>> iterator = replyTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                taskHandler.removeMessages(entry.getValue());
                TimeoutEventIndex.recycleReplyTimeoutIndex(entry.getValue());
            }
            replyTimer.clear();
        }
    }

    /**
     * Builds the WebRTC field-trial string from the flags, initializes WebRTC, sets the static
     * audio switches and error callbacks, and creates the factory with hardware or software codec
     * factories.
     */
    private void createPeerConnectionFactory() {
        Log.I("AlipayRtcClient","createPeerConnectionFactory");
        isFactoryError = false;
        // Create peer connection factory.
        String fieldTrials = "";
        // Trials are joined with no separator. With FlexFEC, AGC minimizing and "H264 High" all
        // on, the string is the FlexFEC pair, then IntelVP8, then the resampling trial, then
        // H264HighProfile.
        if (videoFlexfecEnabled) {
            fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
            Log.D("AlipayRtcClient", "Enable FlexFEC field trial.");
        }
        fieldTrials += "WebRTC-IntelVP8/Enabled/";
        if (disableWebRtcAGCAndHPF) {
            fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
            Log.D("AlipayRtcClient", "Disable WebRTC AGC field trial.");
        }

        // Check preferred video codec.
        String preferredVideoCodec = "VP8";
        if (videoCodec != null) {
            switch ( videoCodec )
            {
                case "VP8":
                    preferredVideoCodec = "VP8";
                    break;
                case "VP9":
                    preferredVideoCodec = "VP9";
                    break;
                case "H264 Baseline":
                    preferredVideoCodec = "H264";
                    break;
                case "H264 High":
                    preferredVideoCodec = "H264";
                    fieldTrials += "WebRTC-H264HighProfile/Enabled/";
                    break;
                default:
                    preferredVideoCodec = "VP8";
            }
        }
        Log.D("AlipayRtcClient", "Preferred video codec: " + preferredVideoCodec);
        Log.D("AlipayRtcClient", "Initialize WebRTC. Field trials: " + fieldTrials  + " Enable video HW acceleration: " + videoCodecHwAcceleration);
        // Initialization must succeed before a factory is built. On failure -1009 is reported, the
        // method returns, and factory stays unset.
        boolean status = PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder( ContextUtility.getContext())
                        .setFieldTrials(fieldTrials)
                        .setEnableVideoHwAcceleration(videoCodecHwAcceleration)
                        .setEnableInternalTracer(true)
                        .createInitializationOptions());
        if (status == false) {
            notifyError(-1009,"PeerConnectionFactory initialize failed.");
            return;
        }

        // Start tracing.
        if (tracing) {
            PeerConnectionFactory.startInternalTracingCapture(
                    Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "webrtc-trace.txt");
        }

        // Enable/disable OpenSL ES playback.
        if (!useOpenSLES) {
            Log.D("AlipayRtcClient", "Disable OpenSL ES audio even if device supports it");
            // These WebRTC audio setters are static, so the choice applies to the whole process
            // and not just this client.
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */);
        } else {
            Log.D("AlipayRtcClient", "Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }

        if (disableBuiltInAEC) {
            Log.D("AlipayRtcClient", "Disable built-in AEC even if device supports it");
            // Passing true tells WebRTC to use its own echo canceller instead of the device
            // effect, which is how the disableBuiltIn flags take effect. AGC and NS below follow
            // the same pattern.
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        } else {
            Log.D("AlipayRtcClient", "Enable built-in AEC if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
        }
        if (disableBuiltInAGC) {
            Log.D("AlipayRtcClient", "Disable built-in AGC even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        } else {
            Log.D("AlipayRtcClient", "Enable built-in AGC if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(false);
        }
        if (disableBuiltInNS) {
            Log.D("AlipayRtcClient", "Disable built-in NS even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        } else {
            Log.D("AlipayRtcClient", "Enable built-in NS if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
        }

        // Audio record and playback errors only reach the log through reportError; none is passed
        // on to the app.
        WebRtcAudioRecord.setErrorCallback(new WebRtcAudioRecord.WebRtcAudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordError(String error) {
                Log.E("AlipayRtcClient", "onWebRtcAudioRecordError: " + error);
                reportError(error);
            }

            @Override
            public void onWebRtcAudioRecordInitError(String error) {
                Log.E("AlipayRtcClient", "onWebRtcAudioRecordInitError: " + error);
                reportError(error);
            }

            @Override
            public void onWebRtcAudioRecordStartError(
                    WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String error) {
                Log.E("AlipayRtcClient", "onWebRtcAudioRecordStartError: " + errorCode + ". " + error);
                reportError(error);
            }
        });

        WebRtcAudioTrack.setErrorCallback(new WebRtcAudioTrack.ErrorCallback() {
            @Override
            public void onWebRtcAudioTrackError(String error) {
                Log.E("AlipayRtcClient", "onWebRtcAudioTrackError: " + error);
                reportError(error);
            }

            @Override
            public void onWebRtcAudioTrackInitError(String error) {
                Log.E("AlipayRtcClient", "onWebRtcAudioTrackInitError: " + error);
                reportError(error);
            }

            @Override
            public void onWebRtcAudioTrackStartError(
                    WebRtcAudioTrack.AudioTrackStartErrorCode errorCode, String error) {
                Log.E("AlipayRtcClient", "onWebRtcAudioTrackStartError: " + errorCode + ". " + error);
                reportError(error);
            }
        });

        // Create peer connection client.
        VideoEncoderFactory encoderFactory;
        VideoDecoderFactory decoderFactory;

        // Only "H264 High" enables high profile on the hardware encoder factory.
        boolean highH264 = "H264 High".equals(videoCodec);

        // The hardware factories share the root EGL context with the video views; the software
        // pair needs no context.
        if (videoCodecHwAcceleration) {
            encoderFactory = new DefaultVideoEncoderFactory(
                    artvcViewHandler.getRootEglBase().getEglBaseContext(), true, highH264);
            decoderFactory = new DefaultVideoDecoderFactory(artvcViewHandler.getRootEglBase().getEglBaseContext());
        } else {
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }
        factory = new PeerConnectionFactory(null, encoderFactory, decoderFactory);
        Log.D("AlipayRtcClient", "Peer connection factory created.");
    }

    /**
     * A null argument returns null without scanning, and entries whose streamId is still null,
     * such as a preview never published, never match.
     */
    private StreamHandlerInfo findPublishStreamHandlerInfoFromStreamId(String streamId) {
        StreamHandlerInfo handlerInfo = null;

        if (streamId != null) {
            synchronized(publishStreamHandlerInfos) {
                for (StreamHandlerInfo streamInfo : publishStreamHandlerInfos) {
                    if (streamInfo != null && streamInfo.streamId != null) {
                        if (streamId.equals(streamInfo.streamId)) {
                            handlerInfo = streamInfo;
                            break;
                        }
                    }
                }
            }
        }
        return handlerInfo;
    }

    /**
     * Returns the first entry whose publishConfig has this source. A camera preview without
     * publishConfig is skipped, so for the camera only a published or publishing entry is found.
     */
    private StreamHandlerInfo findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource videoSource) {
        StreamHandlerInfo handlerInfo = null;

        if (videoSource != null) {
            synchronized(publishStreamHandlerInfos) {
                for (StreamHandlerInfo streamInfo : publishStreamHandlerInfos) {
                    if (streamInfo != null && streamInfo.publishConfig != null) {
                        if (streamInfo.publishConfig.videoSource == videoSource) {
                            handlerInfo = streamInfo;
                            break;
                        }
                    }
                }
            }
        }

        return handlerInfo;
    }

    /**
     * Reads feedInfo.feedId on every entry. subscribe always sets feedInfo before it adds an
     * entry.
     */
    private StreamHandlerInfo findSubscribeStreamInfoForFeedId(String feedId) {
        StreamHandlerInfo handlerInfo = null;

        if (feedId != null) {
            synchronized(subscriberStreamHandlerInfos) {
                for (StreamHandlerInfo streamInfo : subscriberStreamHandlerInfos) {
                    if (streamInfo.feedInfo.feedId.equals(feedId)) {
                        handlerInfo = streamInfo;
                        break;
                    }
                }
            }
        }
        return handlerInfo;
    }

    private StreamHandlerInfo findSubscribeStreamInfoForStreamId(String streamId) {
        StreamHandlerInfo handlerInfo = null;

        if (streamId != null) {
            synchronized(subscriberStreamHandlerInfos) {
                for (StreamHandlerInfo streamInfo : subscriberStreamHandlerInfos) {
                    // Entries still waiting for their subscribe reply have a null streamId and
                    // never match.
                    if (streamId.equals(streamInfo.streamId)) {
                        handlerInfo = streamInfo;
                        break;
                    }
                }
            }
        }
        return handlerInfo;
    }

    /**
     * Matches only entries whose streamId is set, which releasePublishSource copies along with the
     * rest of the entry.
     */
    private StreamHandlerInfo findUnpublishStreamHandlerInfoFromStreamId(String streamId) {
        StreamHandlerInfo res = null;
        if (streamId != null) {
            synchronized (unpublishStreamHandlerInfos) {
                for (StreamHandlerInfo streamHandlerInfo : unpublishStreamHandlerInfos) {
                    if (streamHandlerInfo.streamId != null && streamHandlerInfo.streamId.equals(streamId)) {
                        res = streamHandlerInfo;
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * The break leaves only the inner loop, so the scan goes on through later participants and the
     * last match found wins. A null feedId matches nothing, because equals(null) is false.
     */
    private FeedInfo getFeedInfoFromFeedId(String feedId) {
        FeedInfo feed = null;
        synchronized (currentRoomParticipants) {
            for (ParticipantInfo participantInfo : currentRoomParticipants) {
                for (FeedInfo feedInfo : participantInfo.feedList) {
                    if (feedInfo.feedId.equals(feedId)) {
                        feed = feedInfo;
                        break;
                    }
                }

            }
        }
        return feed;
    }

    /**
     * Both parameter sets share the leading arguments, including 1280, 720 and 15 and the codec
     * names, and differ only in their last six booleans, whose meaning PeerConnectionParameters
     * defines. needAudioProcessing returns true, so the argument built from
     * !audioProcessingNecessary is false.
     */
    private void initPeerconnectionParams() {
        Log.I("AlipayRtcClient", "initPeerconnectionParams");
        boolean audioProcessingNecessary = needAudioProcessing();
        publishParams = new PeerConnectionClient.PeerConnectionParameters(
                false, tracing, 1280, 720, 1280, 720, 15,
                1000, "H264 Baseline", videoCodecHwAcceleration, videoFlexfecEnabled,
                32, "opus", !audioProcessingNecessary, false, false,
                useOpenSLES, disableBuiltInAEC, disableBuiltInAGC, disableBuiltInNS, true,
                disableWebRtcAGCAndHPF, false, null, true, false, true, false, true, false);

        subscribeParams = new PeerConnectionClient.PeerConnectionParameters(
                false, tracing, 1280, 720, 1280, 720, 15,
                1000, "H264 Baseline", videoCodecHwAcceleration, videoFlexfecEnabled,
                32, "opus", !audioProcessingNecessary, false, false,
                useOpenSLES, disableBuiltInAEC, disableBuiltInAGC, disableBuiltInNS, true,
                disableWebRtcAGCAndHPF, false, null, false, true, false, true, true, false);
    }

    /**
     * Matches by inviteTaskId. With no matching entry nothing changes, and the later timeout
     * reports an invite failure.
     */
    private void inviteTimerHasResponse(String inviteTaskId) {
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().inviteTaskId != null && entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                    entry.getKey().hasResponse = true;
                    break;
                }
            }
        }
    }

    private boolean isChannelAudio(StatsReport report) {
        return report.id.startsWith("Channel-audio-") && report.type.equalsIgnoreCase("googComponent");
    }

    /**
     * An invite stays live while its entry remains in inviteTimer. Removal by rejection, by the
     * invitee's reply or by timeout makes later replies for it be ignored.
     */
    private boolean isInviteTaskIdValid(String inviteTaskId) {
        boolean validInvite = false;
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().inviteTaskId != null && entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                    validInvite = true;
                    break;
                }
            }
        }

        return validInvite;
    }

    /**
     * Returns false while an invite to the same uid is pending, which blocks a second invite to
     * that user until the first resolves.
     */
    private boolean isInviteValid(String inviter) {
        boolean valid = true;

        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().invitee != null && entry.getKey().invitee.equals(inviter)) {
                    valid = false;
                    break;
                }
            }
        }

        return valid;
    }

    /**
     * A null feedId gives false. A feed found on a participant gives true only for userType 0.
     */
    private boolean isNormalFeed(String feedId) {
        Log.I("AlipayRtcClient", "isNormalFeed" + ", " + feedId);
        if (feedId != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo participantInfo : currentRoomParticipants) {
                    if (participantInfo.containFeedId(feedId)) {
                        if (participantInfo.userType == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                // a feed owned by no known participant counts as normal
                return true;
            }
        }

        return false;
    }

    private boolean isNormalUser(String publicId) {
        Log.I("AlipayRtcClient", "isNormalUser");
        if (publicId != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo participantInfo : currentRoomParticipants) {
                    if (participantInfo.uid != null && participantInfo.uid.equals(publicId)) {
                        if (participantInfo.userType == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                // a user not in the room counts as normal
                return true;
            }
        }

        return false;
    }

    /**
     * null is reported as a duplicate. A match needs both sources equal, so camera with mic and
     * camera without audio can be published side by side.
     */
    private boolean isPublishConfigDuplicated(PublishConfig publishConfig) {
        if (publishConfig == null) {
            return true;
        }

        synchronized (publishStreamHandlerInfos) {
            for (StreamHandlerInfo streamHandlerInfo : publishStreamHandlerInfos) {
                if (streamHandlerInfo != null && streamHandlerInfo.publishConfig != null) {
                    if (streamHandlerInfo.publishConfig.videoSource == publishConfig.videoSource &&
                            streamHandlerInfo.publishConfig.audioSource == publishConfig.audioSource) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A reply is refused while a reply timer for the same inviteTaskId is still pending.
     */
    private boolean isReplyValid(String inviter) {
        boolean valid = true;

        synchronized (replyTimer) {
            for (Map.Entry<String, Integer> entry : replyTimer.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equals(inviter)) {
                    valid = false;
                    break;
                }
            }
        }

        return valid;
    }

    /**
     * Caches the active candidate pair id in the static StatisticsManager.selectedCandidatePairId,
     * shared by every stream. Once it is set, reports match by id alone. While it is empty, the
     * first googCandidatePair report whose googActiveConnection is "true" sets it, and a false
     * value stores "" so the search continues.
     */
    private boolean isSelectCanndidatePairId(StatsReport report) {
        if (report.id.equalsIgnoreCase(StatisticsManager.selectedCandidatePairId)) {
            return true;
        } else if (TextUtils.isEmpty(StatisticsManager.selectedCandidatePairId) && "googCandidatePair".equalsIgnoreCase(report.type)) {
            for (StatsReport.Value value : report.values) {
                if ("googActiveConnection".equalsIgnoreCase(value.name)) {
                    StatisticsManager.selectedCandidatePairId = "true".equalsIgnoreCase(value.value)? report.id: "";
                    com.alipay.mobile.artvccore.api.wrapper.log.Log.D("AlipayRtcClient",
                            "isSelectCanndidatePairId val=" + value.value + ";id=" + report.id);
                    return "true".equalsIgnoreCase(value.value);
                }
            }
        }

        return false;
    }

    /**
     * addParticipantInfo never stores a null uid, so the equals call here always has a non-null
     * receiver.
     */
    private synchronized boolean isValidUser(String uid) {
        Log.I("AlipayRtcClient", "isValidUser");
        boolean res = false;
        synchronized (currentRoomParticipants) {
            for (ParticipantInfo participantInfo : currentRoomParticipants) {
                if (participantInfo.uid.equals(uid)) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    private boolean isVideoBweType(StatsReport report) {
        return "VideoBwe".equalsIgnoreCase(report.type);
    }

    /**
     * Returns true unconditionally, so both parameter sets are built with the same audio setting.
     */
    private boolean needAudioProcessing() {
        Log.I("AlipayRtcClient", "needAudioProcessing");
        return true;
    }

    private void notifyError(int error, String message) {
        Log.E("AlipayRtcClient", "notifyError, errorCode = " + error + ", errorMessage = " + message);
        if (eventListener != null) {
            eventListener.onError(error, message, null);
        }
    }

    private void notifyError(int error, String message, Bundle extra) {
        Log.E("AlipayRtcClient", "notifyError, errorCode = " + error + ", errorMessage = " + message + ", extra = " + extra);
        if (eventListener != null) {
            eventListener.onError(error, message, extra);
        }
    }

    /**
     * Handler events are logged only and never reach the app.
     */
    private void notifyEvent(int event, String message, Bundle extra) {
        Log.D("AlipayRtcClient", "notifyEvent, code = " + event + ", msg = " + message + ", extra = " + extra);
    }

    /**
     * Dispatches a fired timeout by its message index. 1026 is the room timer, 0..153 publish,
     * 256..409 subscribe, 512..665 invite and 768..921 reply. Indices between these bands match no
     * branch and are ignored.
     */
    private void onTimeout(int id, Object object) {
        Log.I("AlipayRtcClient", "onTimeout, code = " + id + ", object = " + object);
        if (id == 1026) {
            // leaveRoom runs first, so every stream and timer is gone before the app hears -108.
            leaveRoom();
            notifyError(-108, "Enter Room Timeout!");
            if (roomReportInfo != null && reportManager != null) {
                roomReportInfo.roomResult = -108;
                PublishReportInfo publishReportInfo = new PublishReportInfo();
                PublishReportInfo temp = roomReportInfo.setValuesToPublishReportInfo(publishReportInfo);
                reportManager.reportData(0, temp);
            }
        } else if (id >= 0 && id <= 153){
            StreamHandlerInfo streamHandlerInfo = (StreamHandlerInfo) object;
            if (streamHandlerInfo != null && streamHandlerInfo.publishConfig != null) {
                // releasePublishSource moves the entry to the unpublish list. The report then puts
                // -108 into signalResult when it is 0 or below, for example when no reply arrived.
                // A positive signalResult is kept, and peerConnectionResult gets -108 instead.
                releasePublishSource(streamHandlerInfo);
                Bundle extra = new Bundle();
                // Ordinals let the Bundle carry the enum sources as ints.
                extra.putInt("videoSource", streamHandlerInfo.publishConfig.videoSource.ordinal());
                extra.putInt("audioSource", streamHandlerInfo.publishConfig.audioSource.ordinal());
                notifyError(-108, "Publish Timeout", extra);
                PublishReportInfo publishReportInfo = streamHandlerInfo.publishReportInfo;
                if (publishReportInfo != null && reportManager != null) {
                    if (publishReportInfo.signalResult <= 0) {
                        publishReportInfo.signalResult = -108;
                    } else {
                        publishReportInfo.peerConnectionResult = -108;
                    }
                    reportManager.reportData(0, streamHandlerInfo.publishReportInfo);
                }
                removePublishTimeoutMsg(streamHandlerInfo);
            }
        } else if (id >= 256 && id <= 409) {
            StreamHandlerInfo streamHandlerInfo = (StreamHandlerInfo)object;
            if (streamHandlerInfo != null) {
                // releaseResource closes the handler and view but leaves the entry in the
                // subscriber list. The report rule is the same as for publish: -108 goes into
                // signalResult unless it is positive.
                releaseResource(streamHandlerInfo);
                Bundle extra = new Bundle();
                extra.putString("feedId", streamHandlerInfo.feedInfo.feedId);
                notifyError(-108, "Publish Timeout", extra);
                SubscribeReportInfo subscribeReportInfo = streamHandlerInfo.subscribeReportInfo;
                if (subscribeReportInfo != null && reportManager != null) {
                    if (subscribeReportInfo.signalResult <= 0) {
                        subscribeReportInfo.signalResult = -108;
                    } else {
                        subscribeReportInfo.peerConnectionResult = -108;
                    }
                    reportManager.reportData(1, streamHandlerInfo.subscribeReportInfo);
                }
            }

            if (streamHandlerInfo.feedInfo != null) {
                removeSubscribeTimeoutMsg(streamHandlerInfo.feedInfo.feedId);
            }
        } else if (id >= 512 && id <= 665) {
            Log.I("Timeout", "invite timeout, " + object);
            // The invite timer carries the task id string as msg.obj, not the InviteTimeoutParams
            // object.
            if (object instanceof String) {
                String inviteTaskId = (String) object;
                if (isInviteTaskIdValid(inviteTaskId)) {
                    Log.I("Timeout", "invite timeout, inviteTaskId = " + inviteTaskId);
                    ReplyOfInviteInfo replyOfInviteInfo = new ReplyOfInviteInfo();
                    boolean hasResponse = false;
                    synchronized (inviteTimer) {
                        for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                            if (entry.getKey().inviteTaskId != null && entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                                replyOfInviteInfo.roomId = entry.getKey().roomId;
                                replyOfInviteInfo.inviteeUid = entry.getKey().invitee;
                                replyOfInviteInfo.reply = 4;
                                replyOfInviteInfo.inviteId = inviteTaskId;

                                // hasResponse chooses the callback. An invite the server accepted
                                // but the invitee never answered gets reply 4 through
                                // onReplyOfInviteNotiry. An invite never accepted gets result 5
                                // through onInviteResponse.
                                hasResponse = entry.getKey().hasResponse;
                                break;
                            }
                        }
                    }
                    if (this.eventListener != null) {
                        if (hasResponse) {
                            this.eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
                        } else {
                            this.eventListener.onInviteResponse(inviteTaskId, 5, "invite failed with timeout!");
                        }
                    }
                }
                // Runs even when the task was no longer tracked, in which case the removal finds
                // nothing.
                removeInviteTimeoutMsg(inviteTaskId);
            }
        } else if (id >= 768 && id <= 921) {
            Log.I("Timeout", "reply timeout");
            // The reply timer also carries the inviteTaskId string, which is passed back as the
            // first argument of onReplyResponse.
            if (object instanceof String) {
                String reply = (String)object;

                if (eventListener != null) {
                    eventListener.onReplyResponse(reply, 5, "reply timeout");
                }

                removeReplyTimeoutMsg(reply);
            }
        }
    }

    /**
     * config is JSON with heartbeatInterval in seconds: {"heartbeatInterval":10} gives 10000 ms,
     * and a missing key gives 0. The loop is removed and reposted so only one runs. A null or
     * malformed config fails inside the try and is only logged.
     */
    private void parseConfig(String config) {
        JSONObject configJsonObject = JSON.parseObject(config);
        try {
            heartbeatInterval = configJsonObject.getIntValue("heartbeatInterval") * 1000;
            handler.removeCallbacks(heartbeatRunnable);
            handler.post(heartbeatRunnable);
        } catch (Exception e) {
            Log.E("AlipayRtcClient", "parseConfig failed with " + e.getMessage());
        }
    }

    /**
     * Queues the message and drains the whole queue once any SDP has been seen, so candidates that
     * arrive before the first offer or answer wait in mIceQueue. Types other than the four named
     * are ignored.
     */
    private void parseIceMsg(P2PInfo p2pInfo) {
        Log.I("AlipayRtcClient", "parseIceMsg");
        if (p2pInfo == null) {
            return;
        }

        if ("answer".equals(p2pInfo.type) || "offer".equals(p2pInfo.type)) {
            isSDPRecv = true;
            addToIceQueue(p2pInfo, true);
        } else if ("candidate".equals(p2pInfo.type) || "remove-candidates".equals(p2pInfo.type)) {
            addToIceQueue(p2pInfo, false);
        }

        if (isSDPRecv) {
            procIceMsgQueue();
        }
    }

    /**
     * Expects a qualityReport object holding step1Ts, rpcInterval1, sampleInterval1, step2Ts,
     * rpcInterval2 and sampleInterval2. Missing numbers become 0. A missing object fails inside
     * the try and is logged, and the manager then gets no config.
     */
    private void parseStatisticConfig(StatisticsManager statisticsManager, String publishConfig) {
        Log.I("AlipayRtcClient", "parseStatisticConfig");
        try {
            JSONObject config = JSON.parseObject(publishConfig);
            JSONObject qualityJson = config.getJSONObject("qualityReport");
            QualityReport qualityReport = new QualityReport();
            qualityReport.step1StartTime = qualityJson.getIntValue("step1Ts");
            qualityReport.interval1 = qualityJson.getIntValue("rpcInterval1");
            qualityReport.sampleInterval1 = qualityJson.getIntValue("sampleInterval1");
            qualityReport.step2StartTime = qualityJson.getIntValue("step2Ts");
            qualityReport.interval2 = qualityJson.getIntValue("rpcInterval2");
            qualityReport.sampleInterval2 = qualityJson.getIntValue("sampleInterval2");

            if (statisticsManager != null) {
                statisticsManager.setConfig(qualityReport);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.E("AlipayRtcClient", "parseStatisticConfig failed, statisticsManager = " + statisticsManager +
                    ",publishConfig = " + publishConfig +", error = " + e.getMessage());
        }
    }

    /**
     * Looks the stream up again, subscribers first, then publishers. A message whose stream is
     * gone is logged and dropped. isOfferSdp decides which report gets the timing.
     */
    private void procIceMsg(P2PInfo p2pInfo) {
        Log.I("AlipayRtcClient", "procIceMsg");
        if (p2pInfo == null) {
            return;
        }

        StreamHandlerInfo streamHandlerInfo = findSubscribeStreamInfoForStreamId(p2pInfo.streamId);
        if (streamHandlerInfo == null) {
            streamHandlerInfo = findPublishStreamHandlerInfoFromStreamId(p2pInfo.streamId);
        }

        if (streamHandlerInfo == null) {
            Log.E("AlipayRtcClient", "procIceMsg failed, could not find StreamHandlerInfo");
            return;
        }

        if (p2pInfo.type.equals("candidate")) {
            if (streamHandlerInfo.handler != null) {
                // Only the first candidate is applied. sendLocalIceCandidate always sends exactly
                // one per message, while remove-candidates messages carry a whole list.
                P2PInfo.Candidate candidate = p2pInfo.candidates.get(0);
                IceCandidate remoteCandidate = new IceCandidate(candidate.id, candidate.label, candidate.candidate);
                streamHandlerInfo.handler.addRemoteCandidate(remoteCandidate);
            }

            if (streamHandlerInfo.isOfferSdp) {
                streamHandlerInfo.publishReportInfo.recvCandidate = (int)(System.currentTimeMillis() - streamHandlerInfo.publishReportInfo.beginTimeStamp);
            } else {
                streamHandlerInfo.subscribeReportInfo.recvCandidate = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);
            }

        } else if (p2pInfo.type.equals("remove-candidates")) {
            IceCandidate[] candidates = new IceCandidate[p2pInfo.candidates.size()];
            for (int i = 0; i < p2pInfo.candidates.size(); i++) {
                P2PInfo.Candidate candidate = p2pInfo.candidates.get(i);
                candidates[i] = new IceCandidate(candidate.id, candidate.label, candidate.candidate);
            }

            if (streamHandlerInfo.handler != null) {
                streamHandlerInfo.handler.removeRemoteCandidates(candidates);
            }
        } else if (p2pInfo.type.equals("answer")) {
            SessionDescription answerSdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm("answer"), p2pInfo.sdp);
            if (streamHandlerInfo.handler != null) {
                streamHandlerInfo.handler.setRemoteDescription(answerSdp);
            }

            // Only the publisher receives an answer. Its time goes to publishReportInfo and is
            // copied into recvCandidate as well.
            streamHandlerInfo.publishReportInfo.recvAnswer = (int)(System.currentTimeMillis() - streamHandlerInfo.publishReportInfo.beginTimeStamp);
            streamHandlerInfo.publishReportInfo.recvCandidate = streamHandlerInfo.publishReportInfo.recvAnswer;

        } else if (p2pInfo.type.equals("offer")) {
            SessionDescription offerSdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm("offer"), p2pInfo.sdp);
            if (streamHandlerInfo.handler != null) {
                streamHandlerInfo.handler.setRemoteDescription(offerSdp);
                // The subscriber answers right after applying the offer. onLocalDescription then
                // posts the answer out through sendOfferAnswerSdp.
                streamHandlerInfo.handler.createAnswer();
            }
            streamHandlerInfo.subscribeReportInfo.recvOffer = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);
            streamHandlerInfo.subscribeReportInfo.recvCandidate = streamHandlerInfo.subscribeReportInfo.recvOffer;
        }
    }

    /**
     * Processes the messages in list order, so descriptions at the front run before candidates.
     * The queue is emptied afterwards, and the lock is held for the whole pass.
     */
    private void procIceMsgQueue() {
        synchronized (mIceQueue) {
            for (P2PInfo p2pInfo : mIceQueue) {
                procIceMsg(p2pInfo);
            }
            mIceQueue.clear();
        }
    }

    /**
     * Replays the cached ICE messages of the given stream, then drops that stream's entry from the
     * cache.
     */
    private void processCacheIceMsg(String streamId) {
        Log.I("AlipayRtcClient", "processCacheIceMsg");
        synchronized (iceMsgQueue) {
            // When the cache holds only other streams' messages, get returns null and remove of
            // the missing key changes nothing.
            if (!iceMsgQueue.isEmpty()) {
                Set<P2PInfo> ices = iceMsgQueue.get(streamId);
                if (ices != null) {
                    for (P2PInfo p2pInfo : ices) {
                        parseIceMsg(p2pInfo);
                    }
                }
                iceMsgQueue.remove(streamId);
            }
        }
    }

    /**
     * Frees the view, then closes the handler. Any exception is caught and logged, so callers such
     * as leaveRoom keep going through their lists. onCameraPreviewStop fires only for a published
     * entry with a video source whose view showed a frame.
     */
    private void releaseResource(StreamHandlerInfo streamHandlerInfo) {
        Log.I("AlipayRtcClient", "releaseResource");
        try {
            if (streamHandlerInfo != null) {
                if (streamHandlerInfo.artvcView != null) {
                    ((ARTVCViewImpl) streamHandlerInfo.artvcView).release();
                    streamHandlerInfo.artvcView = null;
                }

                streamHandlerInfo.handler.close();

                if (streamHandlerInfo.publishConfig != null
                        && streamHandlerInfo.publishConfig.videoSource != PublishVideoSource.VIDEO_SOURCE_NULL
                        && streamHandlerInfo.viewIsRendered && eventListener != null) {
                    eventListener.onCameraPreviewStop();
                }
            }
        } catch (Exception e) {
            Log.E("AlipayRtcClient", "releaseResource failed, " + e.getMessage());
        }
    }

    /**
     * Only logs; errors from the audio callbacks are not passed to the app.
     */
    private void reportError(String message) {
        Log.I("AlipayRtcClient", "reportError, " + message);

        if (!isFactoryError) {
            Log.E("AlipayRtcClient", "create peer connection factory error! msg = " + message);
        }
    }

    /**
     * requestPermissions is an Activity method, so a context of any other kind reports -1009, and
     * no permission result will follow.
     */
    @TargetApi(23)
    private void requesetPermission(String[] permissions, int requestCode) {
        for (int i = 0, len = permissions.length; i < len; ++i) {
            Log.I("AlipayRtcClient", "requesetPermission, " + permissions[i] + ", code = " + requestCode);
        }

        Context context = ContextUtility.getContext();
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(permissions, requestCode);
        } else {
            Log.E("AlipayRtcClient", "Request permission failed, with context is not activity, context = " + context);
            notifyError(-1009, "Request permission failed, with context is not activity, context = " + context);
        }
    }

    /**
     * timeout is in seconds, so 10 posts the message after 10000 ms. The index is stored under the
     * entry's feedId, the key that the subscribe reply later passes to removeSubscribeTimeoutMsg.
     */
    private void sendSubscribeTimeoutMsg(StreamHandlerInfo info, int timeout) {
        Log.I("Timeout", "sendSubscribeTimeoutMsg, timeout = " + timeout);
        Message msg = new Message();
        msg.what = TimeoutEventIndex.getSubscribeTimeoutIndex();
        msg.obj = info;
        taskHandler.sendMessageDelayed(msg, timeout * 1000);
        synchronized (subscribeTimer) {
            subscribeTimer.put(info.feedInfo.feedId, msg.what);
        }
    }

    /**
     * The entry is read and removed under the lock, and the message is cancelled outside it.
     * removeMessages matches on what alone, so every queued message with this index is dropped
     * before the index is recycled.
     */
    private void removeSubscribeTimeoutMsg(String feedId) {
        Log.I("Timeout", "removeSubscribeTimeoutMsg.");
        if (feedId == null) {
            return;
        }

        int msgIndex = -1;
        synchronized (subscribeTimer) {
            if (subscribeTimer.containsKey(feedId)) {
                msgIndex = subscribeTimer.get(feedId);
                subscribeTimer.remove(feedId);
            }
        }
        if (msgIndex != -1) {
            taskHandler.removeMessages(msgIndex);
            TimeoutEventIndex.recycleSubscribeTimeoutIndex(msgIndex);
        }
    }

    /**
     * Keyed by the StreamHandlerInfo object itself. The publish reply and onTimeout remove the
     * timer through that same entry.
     */
    private void sendPublishTimeoutMsg(int timeout, StreamHandlerInfo info) {
        Log.I("Timeout", "sendPublishTimeoutMsg, timeout = " + timeout);
        Message msg = new Message();
        msg.what = TimeoutEventIndex.getPublishTimeoutIndex();
        msg.obj = info;
        taskHandler.sendMessageDelayed(msg, timeout * 1000);
        synchronized (publishTimer) {
            publishTimer.put(info, msg.what);
        }
    }

    /**
     * A null entry, or one with no timer, is ignored.
     */
    private void removePublishTimeoutMsg(StreamHandlerInfo info) {
        Log.I("Timeout", "removePublishTimeoutMsg.");
        if (info == null) {
            return;
        }

        int msgIndex = -1;
        synchronized (publishTimer) {
            if (publishTimer.containsKey(info)) {
                msgIndex = publishTimer.get(info);
                publishTimer.remove(info);
            }
        }
        if (msgIndex != -1) {
            taskHandler.removeMessages(msgIndex);
            TimeoutEventIndex.recyclePublishTimeoutIndex(msgIndex);
        }
    }

    /**
     * Uses the fixed what 1026 instead of a pooled index, so a second call before the first fires
     * leaves two messages, and removeRoomTimeoutMsg cancels both.
     */
    private void sendRoomTimeoutMsg(int timeout) {
        Log.I("Timeout", "sendRoomTimeoutMsg, timeout = " + timeout);
        Message msg = new Message();
        msg.what = 1026;
        taskHandler.sendMessageDelayed(msg, timeout * 1000);
    }

    private void removeRoomTimeoutMsg() {
        Log.I("Timeout", "removeRoomTimeoutMsg.");
        taskHandler.removeMessages(1026);
    }

    /**
     * The map is keyed by the params object, but the message carries the inviteTaskId string,
     * which is what onTimeout and removal by task id work with.
     */
    private void sendInviteTimeoutMsg(int timeout, InviteTimeoutParams info) {
        Log.I("Timeout", "sendInviteTimeoutMsg, " + timeout);
        Message msg = new Message();
        msg.what = TimeoutEventIndex.getInviteTimeoutIndex();
        msg.obj = info.inviteTaskId;
        taskHandler.sendMessageDelayed(msg, timeout * 1000);
        synchronized (inviteTimer) {
            inviteTimer.put(info, msg.what);
        }
    }

    /**
     * The entry is removed inside the loop, but break follows at once, so the for-each never
     * advances over the changed map.
     */
    private void removeInviteTimeoutMsg(String inviteTaskId) {
        Log.I("Timeout", "removeInviteTimeoutMsg, " + inviteTaskId);
        if (inviteTaskId == null) {
            return;
        }

        int msgIndex = -1;
        synchronized (inviteTimer) {
            for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
                if (entry.getKey().inviteTaskId != null && entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                    msgIndex = entry.getValue();
                    inviteTimer.remove(entry.getKey());
                    break;
                }
            }
        }
        if (msgIndex != -1) {
            taskHandler.removeMessages(msgIndex);
            TimeoutEventIndex.recycleInviteTimeoutIndex(msgIndex);
        }
    }

    private void sendReplyTimeoutMsg(int timeout, String feedId) {
        Log.I("Timeout", "sendReplyTimeoutMsg, " + timeout);
        Message msg = new Message();
        msg.what = TimeoutEventIndex.getReplyTimeoutIndex();
        msg.obj = feedId;
        taskHandler.sendMessageDelayed(msg, timeout * 1000);
        synchronized (replyTimer) {
            replyTimer.put(feedId, msg.what);
        }
    }

    /**
     * Logs an error when no entry matches, for example when the timer already fired and removed
     * itself.
     */
    private void removeReplyTimeoutMsg(String feedId) {
        Log.I("Timeout", "removeReplyTimeoutMsg");
        int msgIndex = -1;
        synchronized (replyTimer) {
            for (Map.Entry<String, Integer> entry : replyTimer.entrySet()) {
                if (entry.getKey().equals(feedId)) {
                    msgIndex = entry.getValue();
                    replyTimer.remove(entry.getKey());
                    break;
                }
            }
        }

        if (msgIndex != -1) {
            taskHandler.removeMessages(msgIndex);
            TimeoutEventIndex.recycleReplyTimeoutIndex(msgIndex);
        } else {
            Log.E("AlipayRtcClient", "removeReplyTimeoutMsg failed");
        }
    }

    /**
     * Posted to the handler thread so descriptions and candidates leave in the order the peer
     * connection produced them. The isOffer value comes from info.isOfferSdp, so publishers send
     * "offer" and subscribers "answer", and the send time goes into the matching report.
     */
    private void sendOfferAnswerSdp(final SessionDescription sdp, final boolean isOffer, final StreamHandlerInfo _info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                P2PInfo p2PInfo = new P2PInfo();
                p2PInfo.sessionId = _info.sessionId;
                p2PInfo.streamId = _info.streamId;
                p2PInfo.type = isOffer ? "offer" : "answer";
                p2PInfo.sdp = sdp.description;
                JSONObject json = new JSONObject();
                json.put("sdp", p2PInfo.sdp);
                json.put("type", p2PInfo.type);

                signalSender.transferP2PInfo(p2PInfo);

                if (isOffer) {
                    _info.publishReportInfo.sendOffer = (int) (System.currentTimeMillis() - _info.publishReportInfo.beginTimeStamp);
                } else {
                    _info.subscribeReportInfo.sendAnswer = (int) (System.currentTimeMillis() - _info.subscribeReportInfo.beginTimeStamp);
                }
            }
        });
    }

    /**
     * sdpMLineIndex becomes label and sdpMid becomes id, the same mapping procIceMsg reverses when
     * it builds remote candidates.
     */
    private void sendLocalIceCandidate(final IceCandidate candidate, final StreamHandlerInfo _info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                P2PInfo p2PInfo = new P2PInfo();
                p2PInfo.sessionId = _info.sessionId;
                p2PInfo.streamId = _info.streamId;
                p2PInfo.type = "candidate";
                p2PInfo.sdp = null;

                P2PInfo.Candidate temp = new P2PInfo.Candidate();
                temp.label = candidate.sdpMLineIndex;
                temp.id = candidate.sdpMid;
                temp.candidate = candidate.sdp;
                p2PInfo.candidates.add(temp);

                signalSender.transferP2PInfo(p2PInfo);
                if (_info.isOfferSdp) {
                    _info.publishReportInfo.sendCandidate = (int) (System.currentTimeMillis() - _info.publishReportInfo.beginTimeStamp);
                } else {
                    _info.subscribeReportInfo.sendCandidate = (int) (System.currentTimeMillis() - _info.subscribeReportInfo.beginTimeStamp);
                }
            }
        });
    }

    /**
     * Sends every removed candidate in one message, which procIceMsg on the far side converts as a
     * whole list.
     */
    private void sendLocalIceCandidateRemovals(final IceCandidate[] candidates, final StreamHandlerInfo _info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                P2PInfo p2PInfo = new P2PInfo();
                p2PInfo.sessionId = _info.sessionId;
                p2PInfo.streamId = _info.streamId;
                p2PInfo.type = "remove-candidates";

                p2PInfo.sdp = null;

                for (IceCandidate candi : candidates) {
                    P2PInfo.Candidate temp = new P2PInfo.Candidate();
                    temp.label = candi.sdpMLineIndex;
                    temp.id = candi.sdpMid;
                    temp.candidate = candi.sdp;
                    p2PInfo.candidates.add(temp);
                }

                signalSender.transferP2PInfo(p2PInfo);
                if (_info.isOfferSdp) {
                    _info.publishReportInfo.sendRemoveCandidate = (int) (System.currentTimeMillis() - _info.publishReportInfo.beginTimeStamp);
                } else {
                    _info.subscribeReportInfo.sendRemoveCandidate = (int) (System.currentTimeMillis() - _info.subscribeReportInfo.beginTimeStamp);
                }
            }
        });
    }

    /**
     * Without mic permission it requests it, or reports -105 on versions before M, and returns
     * null.
     */
    private StreamHandlerInfo startOnlyAudioPublish() {
        Log.I("AlipayRtcClient", "startOnlyAudioPublish");

        if (!AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            Log.D("AlipayRtcClient", "startOnlyAudioPublish, request permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_PUBLISH);
            } else {
                notifyError(-105, "no mic permission");
            }

            return null;
        }

        final StreamHandlerInfo info = new StreamHandlerInfo();
        // Works on a copy of publishParams, so switching off videoSend and switching on audioSend
        // does not change the parameters other publishers use.
        final PeerConnectionClient.PeerConnectionParameters params = publishParams.copy();
        params.videoSend = false;
        params.audioSend = true;

        info.handler = new PeerConnectionHandler(
                ContextUtility.getContext(), artvcViewHandler.getRootEglBase(), params,
                null, null, new PeerConnectionEvents(info),
                new PeerConnectionHandler.EventNotifier() {
                    @Override
                    public void onError(int reason, String error, Bundle extraInfo) {
                        notifyError(reason, error, extraInfo);
                    }

                    @Override
                    public void onEvent(int eventCode, String eventMessage, Bundle extraInfo) {
                        notifyEvent(eventCode, eventMessage, extraInfo);
                    }
                },
                factory, PublishVideoSource.VIDEO_SOURCE_NULL);
        info.artvcView = null;

        FeedInfo feedInfo = new FeedInfo();
        feedInfo.uid = null;
        // The local feedId is the current time in ms as a string, so a publish started at 1234567
        // ms gets "1234567". The tag holds the video source name that StringToVideoSource reads
        // back.
        feedInfo.feedId = "" + System.currentTimeMillis();
        feedInfo.tag = "" + PublishVideoSource.VIDEO_SOURCE_NULL;
        info.feedInfo = feedInfo;

        return info;
    }

    private StreamHandlerInfo startCameraPreviewInner() {
        Log.I("AlipayRtcClient", "startCameraPreviewInner");
        return startCustomPublish(PublishVideoSource.VIDEO_SOURCE_CAMERA);
    }

    /**
     * Creates a view and a handler that renders local frames for the given source into it. The
     * view is given to the app at once, so preview can show before any publish reply. The feedId
     * and tag follow the audio-only form.
     */
    private StreamHandlerInfo startCustomPublish(final PublishVideoSource videoSource) {
        Log.I("AlipayRtcClient", "startCustomPublish, " + videoSource);
        final StreamHandlerInfo info = new StreamHandlerInfo();

        final ARTVCView artvcView = artvcViewHandler.getVideoView(new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                if (eventListener != null) {
                    if (videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                        eventListener.onCameraPreviewFirstFrame();
                    } else {
                        eventListener.onCustomPublishPreviewFirstFrame(videoSource);
                    }

                    // viewIsRendered gates onCameraPreviewStop in releaseResource. It is only set
                    // when a listener is present.
                    if (info != null && !info.viewIsRendered) {
                        info.viewIsRendered = true;
                    }
                }
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            }
        });

        final SurfaceViewRenderer surfaceViewRenderer = ((ARTVCViewImpl) artvcView).getSurfaceViewRenderer();

        info.handler = new PeerConnectionHandler(
                ContextUtility.getContext(), artvcViewHandler.getRootEglBase(), publishParams, surfaceViewRenderer,
                null, new PeerConnectionEvents(info), new PeerConnectionHandler.EventNotifier() {
            @Override
            public void onError(int reason, String error, Bundle extraInfo) {
                notifyError(reason, error, extraInfo);
            }

            @Override
            public void onEvent(int eventCode, String eventMessage, Bundle extraInfo) {
                notifyEvent(eventCode, eventMessage, extraInfo);
            }
        },
                factory, videoSource);

        info.artvcView = artvcView;
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.uid = null;
        feedInfo.feedId = "" + System.currentTimeMillis();
        feedInfo.tag = "" + videoSource;
        info.feedInfo = feedInfo;

        if (eventListener != null) {
            if (videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                eventListener.onCameraPreviewInfo(artvcView);
            } else {
                eventListener.onCustomPublishPreviewInfo(videoSource, artvcView);
            }
        }

        return info;
    }


    private void storePublishStreamHandlerInfo(StreamHandlerInfo info) {
        if (info != null) {
            synchronized (publishStreamHandlerInfos) {
                publishStreamHandlerInfos.add(info);
            }
        }
    }

    /**
     * Removal is by identity followed by break, so an equal-looking entry that is not the same
     * object stays in the list.
     */
    private void removePublishStreamHandlerInfo(StreamHandlerInfo info) {
        if (info != null) {
            synchronized (publishStreamHandlerInfos) {
                for (StreamHandlerInfo shInfo : publishStreamHandlerInfos) {
                    if (shInfo == info) {
                        publishStreamHandlerInfos.remove(shInfo);
                        break;
                    }
                }
            }
        }
    }

    private void storeUnpublishStreamHandlerInfo(StreamHandlerInfo info) {
        if (info != null) {
            synchronized (unpublishStreamHandlerInfos) {
                unpublishStreamHandlerInfos.add(info);
            }
        }
    }

    private void removeUnpublishStreamHandlerInfo(StreamHandlerInfo info) {
        if (info != null) {
            synchronized (unpublishStreamHandlerInfos) {
                for (StreamHandlerInfo shInfo : unpublishStreamHandlerInfos) {
                    if (info == shInfo) {
                        unpublishStreamHandlerInfos.remove(shInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the owner by uid and leaves the removal of the feed to ParticipantInfo.removeFeedId.
     */
    private void removeFeedInfo(FeedInfo feedInfo) {
        Log.I("AlipayRtcClient", "removeFeedInfo, " + feedInfo);

        synchronized (currentRoomParticipants) {
            for (ParticipantInfo pi : currentRoomParticipants) {
                if (pi.uid != null && pi.uid.equals(feedInfo.uid)) {
                    pi.removeFeedId(feedInfo);
                    break;
                }
            }
        }
    }

    /**
     * The break right after remove keeps the for-each from continuing over the changed list.
     */
    private void removeParticipantInfo(String peerId) {
        Log.I("AlipayRtcClient", "removeParticipantInfo, " + peerId);

        if (peerId != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo pi : currentRoomParticipants) {
                    if (peerId.equals(pi.uid)) {
                        currentRoomParticipants.remove(pi);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs on taskHandler and reposts to handler, so statistics go out in order with other
     * signalling. A report with no body or no stream entry is skipped.
     */
    private void sendCallTimeCostInfo(final StatisticsManager.ReportInfo<StreamHandlerInfo> reportInfo) {
        Log.I("AlipayRtcClient", "sendCallTimeCostInfo");

        handler.post(new Runnable() {
            @Override
            public void run() {
                // send timestamp data
                if (reportInfo.report != null && reportInfo.extraInfo != null) {
                    TimeReportReqInfo timeRepoInfo = new TimeReportReqInfo();
                    timeRepoInfo.info.report = reportInfo.report;
                    timeRepoInfo.info.sessionId = reportInfo.extraInfo.sessionId;
                    timeRepoInfo.info.streamId = reportInfo.extraInfo.streamId;

                    signalSender.timeStatistic(timeRepoInfo);
                }
            }
        });
    }

    /**
     * The session and stream id are read from the stream entry when the posted runnable runs.
     */
    private void sendCallQualityStatsticsInfo(final StatisticsManager.ReportInfo<StreamHandlerInfo> reportInfo) {
        Log.I("AlipayRtcClient", "sendCallQualityStatsticsInfo");

        handler.post(new Runnable() {
            @Override
            public void run() {

                QualityReportReqInfo qualityReportReqInfo = new QualityReportReqInfo();
                qualityReportReqInfo.info.report = reportInfo.report;
                qualityReportReqInfo.info.sessionId = reportInfo.extraInfo.sessionId;
                qualityReportReqInfo.info.streamId = reportInfo.extraInfo.streamId;
                signalSender.qualityStatistic(qualityReportReqInfo);
            }
        });
    }

    /**
     * Timers are cleared only after the in-room check, so a refused call leaves the current room's
     * timers alone. params.timeout is in seconds.
     */
    public void createRoom(CreateRoomParams params) {
    	Log.I("AlipayRtcClient", "createRoom");
		if (this.isCreateOrJoin) {
			notifyError(-115, "is in room now, please leave room and try again!");
			return;
		}
    	this.clearAllTimeoutActions();
    	if (params == null){
			notifyError(-115, "params invalid, params = null!");
			return;
		}
    	
    	CreateRoomReqInfo reqParams = new CreateRoomReqInfo();
    	reqParams.uid = params.uid;
    	reqParams.bizName = params.bizName;
    	reqParams.subBiz = params.subBiz;
    	reqParams.signature = params.signature;
    	reqParams.extra = params.extraInfo;
    	reqParams.roomType = params.type;
    	reqParams.appId = params.appid;
    	reqParams.workspaceId = params.worksapceId;
    	this.roomParameters.bizName = reqParams.bizName;
		this.roomParameters.subBiz = reqParams.subBiz;
		this.roomParameters.uid = reqParams.uid;
    	this.signalSender.createRoom(reqParams);

		// Phone-state permission is requested but not awaited; the room request has already been
		// sent.
		this.photoStatePermissionRequestSuspended = false;
		if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				requesetPermission(new String[] {Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
			} else {
				notifyError(-106, "no READ_PHONE_STATE permission");
			}
		}

		// A new report object for every attempt restarts the clock that the reply handlers and
		// stream reports measure from. The room role is 0 here and 1 in joinRoom.
		this.roomReportInfo = new RoomReportInfo();
		this.roomReportInfo.bizName = params.bizName;
		this.roomReportInfo.subBiz = params.subBiz;
		this.roomReportInfo.uid = params.uid;
		this.roomReportInfo.roomType = params.type;
		this.roomReportInfo.roomRole = 0;
		this.roomReportInfo.roomEngine = 0;
		this.roomReportInfo.beginTimestamp = System.currentTimeMillis();

		sendRoomTimeoutMsg(params.timeout);
    }

	/**
	 * Stores the identity for retries and heartbeats and marks this as a room-code flow. A
	 * successful registration reply then creates a room with this identity.
	 */
	public void doRegister(DeviceRegisterReq params) {
		Log.I("AlipayRtcClient", "doRegister");
		if (params == null) {
			Log.E("AlipayRtcClient", "doRegister failed, with params == null!");
			return;
		}
		this.needRoomCode = true;
		this.bizName = params.bizName;
		this.subBiz = params.subBiz;
		this.uid = params.uid;
		this.sign = params.sign;
		this.signalSender.deviceRegister(params);
	}

	/**
	 * true makes the speakerphone the default output and false the earpiece. Without an audio
	 * manager nothing changes.
	 */
	public void enalbeSpeaker(boolean enable) {
		Log.I("AlipayRtcClient", "enalbeSpeaker");
		if (audioManager != null) {
			AppRTVCAudioManager.AudioDevice enableAudioDevice = enable ? AppRTVCAudioManager.AudioDevice.SPEAKER_PHONE
					: AppRTVCAudioManager.AudioDevice.EARPIECE;
			audioManager.setDefaultAudioDevice(enableAudioDevice);
		}
	}

	/**
	 * Every publisher writes the same AUDIO_SOURCE_MIC key, so the map holds at most one entry,
	 * taken from the last stream in list order with a handler.
	 */
	public Map<PublishAudioSource, Boolean> getAllPublishAudioStates() {
		Log.I("AlipayRtcClient", "getAllPublishAudioStates");
		Map<PublishAudioSource, Boolean> states = new HashMap<PublishAudioSource, Boolean>();
		synchronized (publishStreamHandlerInfos) {
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info == null || info.handler == null) {
					continue;
				}

				boolean isLocalAudioEnable = info.handler.isLocalAudioEnabled();
				states.put(PublishAudioSource.AUDIO_SOURCE_MIC, isLocalAudioEnable);
			}
		}

		return states;
	}

	/**
	 * Likewise every publisher writes the VIDEO_SOURCE_CAMERA key, so the value comes from the
	 * last stream in list order with a handler.
	 */
	public Map<PublishVideoSource, Boolean> getAllPublishVideoStates() {
		Log.I("AlipayRtcClient", "getAllPublishVideoStates");
		Map<PublishVideoSource, Boolean> states = new HashMap<PublishVideoSource, Boolean>();
		boolean isLocalVideoEnable;
		synchronized (publishStreamHandlerInfos) {
			for (StreamHandlerInfo info : publishStreamHandlerInfos) {
				if (info == null || info.handler == null)
					continue;

				isLocalVideoEnable = info.handler.isLocalVideoEnabled();
				states.put(PublishVideoSource.VIDEO_SOURCE_CAMERA, isLocalVideoEnable);
			}
		}

		return states;
	}

	/**
	 * Keys are the stored FeedInfo objects, so a caller reading the map needs those same instances
	 * or a matching FeedInfo equals.
	 */
	public Map<FeedInfo, Boolean> getAllSubscribeAudioStates() {
		Log.I("AlipayRtcClient", "getAllSubscribeAudioStates");
		Map<FeedInfo, Boolean> states = new HashMap<FeedInfo, Boolean>();
		boolean isRemoteAudioEnable;
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			isRemoteAudioEnable = info.handler.isRemoteAudioEnabled();
			states.put(info.feedInfo, isRemoteAudioEnable);
		}
		return states;
	}

	public Map<FeedInfo, Boolean> getAllSubscribeVideoStates() {
		Log.I("AlipayRtcClient", "getAllSubscribeVideoStates");
		Map<FeedInfo, Boolean> states = new HashMap<FeedInfo, Boolean>();
		boolean isRemoteVideoEnable;
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			isRemoteVideoEnable = info.handler.isRemoteVideoEnabled();
			states.put(info.feedInfo, isRemoteVideoEnable);
		}
		return states;
	}

	public PublishConfig getCurrentAutoPublishConfig() {
		Log.I("AlipayRtcClient", "getCurrentAutoPublishConfig");
		return autoPublishConfig;
	}

	/**
	 * Returns the list object itself, which this class keeps changing under its own lock as
	 * participants come and go.
	 */
	public List<ParticipantInfo> getRemoteParticipants() {
		Log.I("AlipayRtcClient", "getRemoteParticipants");
		return currentRoomParticipants;
	}

	/**
	 * The task id comes from the new InviteReqInfo and is returned on every path, rejections
	 * included, so the app can match the onInviteResponse call. Rejection results are 1 for null
	 * params, 3 while an invite to that uid is pending, and 2 when not in a room.
	 */
	public String invite(InviteParams params) {
		Log.I("AlipayRtcClient", "invite");
		InviteReqInfo reqParams = new InviteReqInfo();
		String inviteTaskId = reqParams.inviteTaskId;
		if (params == null) {
			Log.E("AlipayRtcClient", "invite with param == null");
			if (this.eventListener != null) {
				this.eventListener.onInviteResponse(inviteTaskId, 1, "param == null");
			}
			return inviteTaskId;
		}
		
		// without a listener the checks below are skipped and the invite is sent anyway
		if (false == this.isInviteValid(params.inviteeUid) && this.eventListener != null) {
			this.eventListener.onInviteResponse(inviteTaskId, 3, "inviting is running, please wait");
			return inviteTaskId;
		} else if (false == isCreateOrJoin && this.eventListener != null) {
			this.eventListener.onInviteResponse(inviteTaskId, 2, "please create room first!");
			return inviteTaskId;
		}

		reqParams.inviteeUid = params.inviteeUid;
		reqParams.extraInfo = params.extraInfo;
		reqParams.sessionId = this.currentSessionId;
		reqParams.channelType = params.channelType;
		reqParams.audioEnable = params.audioEnable;
		reqParams.videoEnable = params.videoEnable;

		// The timeout record is registered before the request goes out, so even a fast reply finds
		// its entry in inviteTimer. params.timeout is in seconds.
		InviteTimeoutParams timeoutParams = new InviteTimeoutParams();
		timeoutParams.roomId = this.roomParameters.roomId;
		timeoutParams.invitee = params.inviteeUid;
		timeoutParams.videoEnable = params.videoEnable;
		timeoutParams.audioEnable = params.audioEnable;
		timeoutParams.inviteTaskId = reqParams.inviteTaskId;

		sendInviteTimeoutMsg(params.timeout, timeoutParams);

		this.signalSender.invite(reqParams);

		return inviteTaskId;
	}

	public boolean isAutoPublish() {
		Log.I("AlipayRtcClient", "isAutoPublish");
		return this.autoPublish;
	}

	public boolean isAutoSubscribe() {
		Log.I("AlipayRtcClient", "isAutoSubscribe");
		return this.autoSubscribe;
	}

	/**
	 * Only the mic is supported, and its state is read from the camera publisher's handler, so a
	 * mic published with no camera reports false.
	 */
	public boolean isLocalAudioEnable(PublishAudioSource audioSource) {
		Log.I("AlipayRtcClient", "isLocalAudioEnable");
		if (audioSource != PublishAudioSource.AUDIO_SOURCE_MIC){
			Log.E("AlipayRtcClient", "isLocalAudioEnable, only support mic, error with audioSource = " + audioSource);
			return false;
		}

		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			return streamHandlerInfo.handler.isLocalAudioEnabled();
		}
		return false;
	}

	public boolean isLocalVideoEnable(PublishVideoSource videoSource) {
		Log.I("AlipayRtcClient", "isLocalVideoEnable");
		if (videoSource != PublishVideoSource.VIDEO_SOURCE_CAMERA){
			Log.E("AlipayRtcClient", "isLocalVideoEnable, only support camera, error with videoSource = " + videoSource);
			return false;
		}

		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(videoSource);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			return streamHandlerInfo.handler.isLocalVideoEnabled();
		}
		return false;
	}

	/**
	 * True only when a publish entry with a publishConfig for that source has a view, so an
	 * audio-only entry, which has no view, reports false.
	 */
	public boolean isPreviewStarted(PublishVideoSource videoSource) {
		Log.I("AlipayRtcClient", "isPreviewStarted");
		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(videoSource);
		if (streamHandlerInfo != null && streamHandlerInfo.artvcView != null) {
			return true;
		}
		return false;
	}

	/**
	 * Matches by FeedInfo.equals, and a feed with no subscriber entry gives false.
	 */
	public boolean isRemoteAudioEnable(FeedInfo feedInfo) {
		Log.I("AlipayRtcClient", "isRemoteAudioEnable");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.equals(feedInfo)) {
				return info.handler.isRemoteAudioEnabled();
			}
		}
		return false;
	}

	public boolean isRemoteVideoEnable(FeedInfo feedInfo) {
		Log.I("AlipayRtcClient", "isRemoteVideoEnable");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.equals(feedInfo)) {
				return info.handler.isRemoteVideoEnabled();
			}
		}
		return false;
	}

	/**
	 * Resolves a room code through getRoomInfo, after which recvRoomInfo joins the room. A null
	 * code does nothing and reports nothing.
	 */
	public void joinCode(String code) {
		Log.I("AlipayRtcClient", "joinCode");
		if (code == null) {
			return;
		}
		RoomInfoReq req = new RoomInfoReq();
		req.bizName = this.bizName;
		req.subBiz = this.subBiz;
		req.roomCode = code;
		req.token = this.deviceToken;
		req.uid = this.uid;
		this.signalSender.getRoomInfo(req);
	}

	/**
	 * Unlike createRoom, roomId and token are known up front and stored before the request. The
	 * report records roomType 2, roomRole 1 and envType as roomEngine. params.timeout is in
	 * seconds.
	 */
	public void joinRoom(JoinRoomParams params) {
		Log.I("AlipayRtcClient", "joinRoom");
		if (isCreateOrJoin) {
			notifyError(-116, "is in room now, please leave room and try again!");
			return;
		}
		this.clearAllTimeoutActions();
		if (params == null) {
			notifyError(-116, "params invalid, params = null!");
			return;
		}
		JoinRoomReqInfo reqParams = new JoinRoomReqInfo();
		reqParams.uid = params.uid;
		reqParams.bizName = params.bizName;
		reqParams.subBiz = params.subBiz;
		reqParams.roomId = params.roomId;
		reqParams.rtoken = params.rtoken;
		reqParams.signature = params.signature;
		reqParams.extraInfo = params.extraInfo;
		reqParams.envType = params.envType;
		this.roomParameters.bizName = reqParams.bizName;
		this.roomParameters.subBiz = reqParams.subBiz;
		this.roomParameters.uid = reqParams.uid;
		this.roomParameters.roomId = reqParams.roomId;
		this.roomParameters.token = reqParams.rtoken;
		reqParams.appId = params.appid;
		reqParams.workspaceId = params.worksapceId;
		this.signalSender.joinRoom(reqParams);

		this.roomReportInfo = new RoomReportInfo();
		this.roomReportInfo.bizName = params.bizName;
		this.roomReportInfo.subBiz = params.subBiz;
		this.roomReportInfo.uid = params.uid;
		this.roomReportInfo.roomId = params.roomId;
		this.roomReportInfo.roomType = 2;
		this.roomReportInfo.roomRole = 1;
		this.roomReportInfo.roomEngine = params.envType;
		this.roomReportInfo.beginTimestamp = System.currentTimeMillis();

		this.photoStatePermissionRequestSuspended = false;
		if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				requesetPermission(new String[] {Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
			} else {
				notifyError(-106, "no READ_PHONE_STATE permission");
			}
		}

		sendRoomTimeoutMsg(params.timeout);
	}

	/**
	 * When not in a room, no leave request is sent and onLeaveRoom is not called, but local
	 * streams, pending lists and timers are released all the same.
	 */
	public void leaveRoom() {
		Log.I("AlipayRtcClient", "leaveRoom");
		if (isCreateOrJoin) {
			LeaveRoomReqInfo leaveRoomReqParams = new LeaveRoomReqInfo();
			leaveRoomReqParams.sessionId = currentSessionId;
			this.signalSender.leaveRoom(leaveRoomReqParams);
			this.handler.removeCallbacks(heartbeatRunnable);
			if (this.eventListener != null) {
				this.eventListener.onLeaveRoom(0);
			}
		}
		// Cleared before the teardown, so the reply callbacks that check it see the client as out
		// of the room. Subscribers are released before publishers, and timers last.
		this.isCreateOrJoin = false;
		synchronized (subscriberStreamHandlerInfos){
			for (StreamHandlerInfo info: subscriberStreamHandlerInfos) {
				if (info != null && info.subscribeReportInfo != null) {
					// pcClosedCode is set to 0 before the handler closes.
					info.subscribeReportInfo.pcClosedCode = 0;
				}
				releaseResource(info);
			}
			subscriberStreamHandlerInfos.clear();
		}

		synchronized (unsubscribeStreamHandlerInfos){
			unsubscribeStreamHandlerInfos.clear();
		}

		synchronized (publishStreamHandlerInfos){
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info != null && info.publishReportInfo != null) {
					info.publishReportInfo.pcClosedCode = 0;
				}
				releaseResource(info);
			}
			publishStreamHandlerInfos.clear();
		}

		synchronized (unpublishStreamHandlerInfos){
			unpublishStreamHandlerInfos.clear();
		}

		this.clearAllTimeoutActions();
	}

	/**
	 * Records the reason as lastEventCode first, so peer-closed reports copy it into pcClosedCode.
	 * It needs roomReportInfo, which only createRoom or joinRoom creates.
	 */
	public void leaveRoomWithInterupt(int reason) {
		Log.I("AlipayRtcClient", "leaveRoomWithInterupt");
		this.roomReportInfo.lastEventCode = reason;
		this.leaveRoom();
	}

	/**
	 * enable means mute: true disables each local audio track and mutes the shared microphone, and
	 * false turns both back on.
	 */
	public void muteAllLocalAudio(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllLocalAudio");
		synchronized (publishStreamHandlerInfos){
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info == null || info.handler == null) {
					continue;
				}
				info.handler.setLocalAudioEnabled(!enable);
				WebRtcAudioRecord.setMicrophoneMute(enable);
			}
		}
	}

	/**
	 * enable means mute: true turns the camera off on every publisher that has a handler.
	 */
	public void muteAllLocalVideo(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllLocalVideo");
		synchronized (publishStreamHandlerInfos){
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info == null || info.handler == null) {
					continue;
				}
				info.handler.setCameraEnable(!enable);
			}
		}
		
	}

	/**
	 * enable means mute: true disables received audio on every subscriber that has a handler.
	 */
	public void muteAllRemoteAudio(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllRemoteAudio");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.handler != null) {
				info.handler.setRemoteAudioEnabled(!enable);
			}
		}
		
		
	}

	public void muteAllRemoteVideo(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllRemoteVideo");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			info.handler.setVideoEnable(!enable);
		}
	}

	public void muteLocalAudio(LocalAudioInfo localAudioInfos, boolean enable) {
		Log.I("AlipayRtcClient", "muteLocalAudio");
		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			streamHandlerInfo.handler.setLocalAudioEnabled(!enable);
			WebRtcAudioRecord.setMicrophoneMute(enable);
		}
	}

	public void muteLocalVideo(LocalVideoInfo localVideoInfos, boolean enable) {
		Log.I("AlipayRtcClient", "muteLocalVideo");
		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			streamHandlerInfo.handler.setCameraEnable(!enable);
		}
	}

	/**
	 * Matches by feedId and stops at the first hit; true mutes that feed.
	 */
	public void muteRemoteAudio(RemoteAudioInfo remoteAudioInfo, boolean enable) {
		Log.I("AlipayRtcClient", "muteRemoteAudio");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.feedId.equals(remoteAudioInfo.feedId)) {
				info.handler.setRemoteAudioEnabled(!enable);
				break;
			}
		}
	}

	public void muteRemoteVideo(RemoteVideoInfo readmoteVideInfo, boolean enable) {
		Log.I("AlipayRtcClient", "muteRemoteVideo");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.feedId.equals(readmoteVideInfo.feedId)) {
				info.handler.setVideoEnable(!enable);
				break;
			}
		}
	}

	/**
	 * Only the screen-capture request code is handled. The result is saved in the static fields,
	 * and an OK result publishes the config that publish stored.
	 */
	public void onActivityResult(int requestCode, int resultCode,
								 android.content.Intent data) {
		Log.I("AlipayRtcClient", "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
		switch (requestCode) {
			// screen sharing permission request
			case CAPTURE_PERMISSION_REQUEST_CODE:
				AlipayRtcClient.mediaProjectionPermissionResultCode = resultCode;
				AlipayRtcClient.mediaProjectionPermissionResultData = data;
				if (resultCode == Activity.RESULT_OK) {
					this.publishInner(screenSharedPublishConfig);
				}
				break;
		}
	}

    /**
     * Callback for request permission result. You must call this method from your permission result callback.
     *
     * 获取权限结果的回调，您必须在回调函数中调用该函数。
     *
     * @param requestCode The request code passed to the permission request
     * @param permissions The requested permissions.
     * @param grantResults The grant results for the corresponding permissions
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.D("AlipayRtcClient", "onRequestPermissionsResult: " + requestCode);
        // An empty permissions array is treated as an interrupted request. The flag for that
        // request code is set, and the action is retried after the next non-empty result has been
        // handled.
        if (permissions != null && permissions.length == 0) {
            Log.W("AlipayRtcClient", "onRequestPermissionsResult suspended!");
            if (requestCode == REQUEST_CODE_PREVIEW) {
                previewPermissionRequestSuspended = true;
            } else if (requestCode == REQUEST_CODE_PUBLISH) {
                publishPermissionRequestSuspended = true;
            } else if (requestCode == REQUEST_CODE_PHONE_STATE) {
                photoStatePermissionRequestSuspended = true;
            }
        } else if (permissions != null && permissions.length > 0) {
            // Each CAMERA entry in a preview result either starts preview, if granted, or reports
            // -104.
            if (requestCode == REQUEST_CODE_PREVIEW) {
                for (int i = 0; i < permissions.length; ++i) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            notifyError(-104, "no camera permission");
                        } else {
                            startCameraPreview();
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_PUBLISH) {
                // For a publish request each granted permission calls publishInner again. That
                // call checks both permissions again and requests the next missing one.
                for (int i = 0; i < permissions.length; ++i) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            notifyError(-104, "no camera permission");
                        } else {
                            publishInner(currentPublishConfig);
                        }
                    } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            notifyError(-105, "no mic permission");
                        } else {
                            publishInner(currentPublishConfig);
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHONE_STATE) {
                // Only the first grant result is read, since this request always asks for one
                // permission. A denial returns before the suspended retries below.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    notifyError(-106, "no READ_PHONE_STATE permission");
                    return;
                }
            }
            // Suspended actions are retried after any later result, including one for another
            // request code. startCameraPreview and publishInner clear their own flags on entry, so
            // each retry runs once.
            if (previewPermissionRequestSuspended) {
                startCameraPreview();
            }
            if (publishPermissionRequestSuspended) {
                publishInner(currentPublishConfig);
            }
            if (photoStatePermissionRequestSuspended) {
                photoStatePermissionRequestSuspended = false;
                if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requesetPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
                    } else {
                        notifyError(-106, "no READ_PHONE_STATE permission");
                    }
                }
            }
        } else {
            Log.E("AlipayRtcClient", "onRequestPermissionsResult error with permissions == null");
        }
    }

    /**
     * Only the camera publisher's handler is resumed.
     */
    public void onResume() {
        Log.I("AlipayRtcClient", "onResume");
        StreamHandlerInfo videoSourcePublishInfo = findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
        if (videoSourcePublishInfo != null && videoSourcePublishInfo.handler != null) {
            videoSourcePublishInfo.handler.onResume();
        }
    }

    /**
     * publish data stream.<br/>
     * For the screen source, screen capture permission is requested first.
     *
     * 推流。屏幕共享源会先申请屏幕采集权限。
     *
     * @param publishConfig Specify publish config like audio video source, video profile and timeout
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void publish(PublishConfig publishConfig) {
        Log.I("AlipayRtcClient", "publish, " + publishConfig);
        if (publishConfig.videoSource == PublishVideoSource.VIDEO_SOURCE_SCREEN) {
            screenSharedPublishConfig = publishConfig;
            // The context must be an Activity, or the cast throws. The actual publish happens in
            // onActivityResult once the user consents.
            MediaProjectionManager mProjectionManager = (MediaProjectionManager) ContextUtility.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            ((Activity)ContextUtility.getContext()).startActivityForResult(mProjectionManager.createScreenCaptureIntent(),
                    CAPTURE_PERMISSION_REQUEST_CODE);
        } else {
            publishInner(publishConfig);
        }
    }

    /**
     * Checks the config, works out the video format and permissions, then reuses or creates the
     * local stream, sends the publish request and starts the publish timer. When a permission is
     * missing it stops, and the permission result calls it again with currentPublishConfig.
     */
    public void publishInner(PublishConfig publishConfig) {
        Log.I("AlipayRtcClient", "publishInner, " + publishConfig);

        // check publish config
        if (!checkPublicshConfig(publishConfig)) {
            return;
        }

        currentPublishConfig = publishConfig;

        // camera source 和 custom source 都需要 check 权限，camera也需要更新AVConfig
        PeerConnectionHandler.AudioVideoFormat audioVideoFormat = new PeerConnectionHandler.AudioVideoFormat();
        audioVideoFormat.enableVideo = publishConfig.videoSource != PublishVideoSource.VIDEO_SOURCE_NULL;
        VideoFormat videoFormat;
        // A custom profile takes width, height and fps from the config. A max bitrate of -1 lets
        // VideoFormat derive one from resolution and fps.
        if (publishConfig.videoProfile == VideoProfile.PROFILE_CUSTOM) {
            videoFormat = new VideoFormat(VideoProfile.PROFILE_CUSTOM);
            videoFormat.videoWidth = publishConfig.videoCustomWidth;
            videoFormat.videoHeight = publishConfig.videoCustomHeight;
            videoFormat.fps = publishConfig.videoCustomFps;
            if (publishConfig.videoCustomMaxBitrate != -1) {
                videoFormat.videoBitrate = publishConfig.videoCustomMaxBitrate;
            } else {
                videoFormat.setMaxBitrateFromResolution(videoFormat.videoWidth, videoFormat.videoHeight, videoFormat.fps);
            }
        } else {
            videoFormat = new VideoFormat(publishConfig.videoProfile);
        }
        audioVideoFormat.videoWidth = videoFormat.videoWidth;
        audioVideoFormat.videoHeight = videoFormat.videoHeight;
        audioVideoFormat.videoFps = videoFormat.fps;
        audioVideoFormat.videoBitrate = videoFormat.videoBitrate;
        audioVideoFormat.enableAudio = publishConfig.audioSource != PublishAudioSource.AUDIO_SOURCE_NULL;

        publishPermissionRequestSuspended = false;
        // The mic is checked before the camera, so a publish missing both asks for the mic first
        // and for the camera on the retry.
        if (audioVideoFormat.enableAudio && !AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            Log.D("AlipayRtcClient", "publishInner, request audio permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_PUBLISH);
            } else {
                notifyError(-105, "no mic permission");
            }
            return;
        }
        if (audioVideoFormat.enableVideo) {
            if (!AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
                Log.D("AlipayRtcClient", "publishInner, request camera permission");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requesetPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PUBLISH);
                } else {
                    notifyError(-104, "no camera permission");
                }
                return;
            }
        }

        boolean isNewPublisherInfo = false;
        // Only the ordinal 0 path reuses an existing entry. The other paths always build a new
        // handler, and the value found here only decides whether the entry gets stored.
        StreamHandlerInfo streamHandlerInfo = findPublishStreamHandlerInfoFromVideoSource(publishConfig.videoSource);
        if (streamHandlerInfo == null) {
            isNewPublisherInfo = true;
        }

        // create peerconnection connection, chosen by the video source's position in its enum
        switch (publishConfig.videoSource.ordinal()) {
            // A camera entry found by source is reused and only has its format updated, while a
            // missing one is created through startCameraPreviewInner.
            case 0:
                if (streamHandlerInfo == null) {
                    streamHandlerInfo = startCameraPreviewInner();
                }
                PeerConnectionHandler cameraPeerConnection = streamHandlerInfo.handler;
                cameraPeerConnection.updateAudioVideoFormat(audioVideoFormat);
                break;
            case 1:
            case 2:
                streamHandlerInfo = startCustomPublish(publishConfig.videoSource);
                break;
            case 3:
                streamHandlerInfo = startOnlyAudioPublish();
                break;
        }

        // Stored on the entry so findPublishStreamHandlerInfoFromVideoSource and the reply handler
        // can match the stream by source.
        streamHandlerInfo.publishConfig = publishConfig;

        // send signal
        PublishReqInfo publishReqInfo = new PublishReqInfo();
        publishReqInfo.sessionId = currentSessionId;
        publishReqInfo.StreamTag = "" + publishConfig.videoSource;
        publishReqInfo.fps = audioVideoFormat.videoFps;
        publishReqInfo.maxBitrate = audioVideoFormat.videoBitrate;
        // Width and height joined by x, so 1280 and 720 give "1280x720".
        publishReqInfo.resolution = audioVideoFormat.videoWidth + "x" + audioVideoFormat.videoHeight;
        publishReqInfo.audioEnable = audioVideoFormat.enableAudio;
        publishReqInfo.videoEnable = audioVideoFormat.enableVideo;
        signalSender.publish(publishReqInfo);

        // The publish report starts from the room fields plus this stream's format, and stores the
        // ms offset of this request from room start.
        if (roomReportInfo != null) {
            PublishReportInfo publishReportInfo = roomReportInfo.setValuesToPublishReportInfo(new PublishReportInfo());
            publishReportInfo.videoEnable = audioVideoFormat.enableVideo ? 1 : 0;
            publishReportInfo.audioEnable = audioVideoFormat.enableAudio ? 1 : 0;
            publishReportInfo.fps = audioVideoFormat.videoFps;
            publishReportInfo.bitrate = audioVideoFormat.videoBitrate;
            publishReportInfo.resolution = "" + audioVideoFormat.videoWidth + "x" + audioVideoFormat.videoHeight;
            publishReportInfo.publish = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            streamHandlerInfo.publishReportInfo = publishReportInfo;
        }

        // timeout is in seconds. The timer is keyed by this entry, the same object the reply finds
        // by tag and passes to removePublishTimeoutMsg.
        sendPublishTimeoutMsg(publishConfig.timeout, streamHandlerInfo);
        // A reused camera entry is already in the list and is not added a second time.
        if (isNewPublisherInfo) {
            storePublishStreamHandlerInfo(streamHandlerInfo);
        }
    }

    /**
     * push a frame to the stream published with video source "VIDEO_SOURCE_CUSTOM". Nothing happens if no such stream exists.
     *
     * 向 VideoSource 为 VIDEO_SOURCE_CUSTOM 的推流推送自定义视频帧，没有该推流时不做任何操作。
     *
     * @param bytes data bytes array
     * @param width bytes array width
     * @param height bytes array height
     * @param rotationDegree bytes array rotation info
     */
    public void pushCustomVideoData(byte[] bytes, int width, int height, int rotationDegree) {
        Log.I("AlipayRtcClient", "pushCustomVideoData, bytes = " + bytes + ", width = " + width + ", height = " + height + ", rotation = " + rotationDegree);
        // Frames go to the first publisher whose config has the custom source.
        StreamHandlerInfo customCaptureInfo = findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CUSTOM);
        if (customCaptureInfo != null) {
            if (customCaptureInfo.handler != null) {
                customCaptureInfo.handler.onFrame(bytes, width, height, rotationDegree);
            }
        }
    }

    /**
     * release the source of a publish stream.<br/>
     * This method releases the resources of the given stream. if its source is the camera, camera preview is started again.
     *
     * 结束采集视频和音频源<br/>
     * 该函数释放该路推流的资源。如果其采集源为 CAMERA 摄像头，它将自动回到摄像头预览。
     */
    public void releasePublishSource(StreamHandlerInfo streamHandlerInfo) {
        // The handler is closed and the entry leaves the publish list before startCameraPreview
        // adds a fresh preview entry. The old entry then waits in the unpublish list for its
        // reply.
        Log.I("AlipayRtcClient", "releasePublishSource, " + streamHandlerInfo);
        if (streamHandlerInfo == null) {
            return;
        }
        releaseResource(streamHandlerInfo);
        removePublishStreamHandlerInfo(streamHandlerInfo);

        PublishConfig publishConfig = streamHandlerInfo.publishConfig;
        if (publishConfig != null && PublishVideoSource.VIDEO_SOURCE_CAMERA == publishConfig.videoSource) {
            startCameraPreview();
        }
        streamHandlerInfo.publishReportInfo.pcClosedCode = 0;
        storeUnpublishStreamHandlerInfo(streamHandlerInfo);
    }

    /**
     * responds to a request to chat video.<br/>
     * Invalid or repeated replies are reported through {@link AlipayRtcClientEventListener#onReplyResponse(String, int, String)}.<br/>
     *
     * 回复视频通话邀请，参数无效或重复回复时通过 {@link AlipayRtcClientEventListener#onReplyResponse(String, int, String)} 回调。<br/>
     *
     * @param replyInfo reply respondse information.
     */
    public void replyInvite(ReplyOfInviteParam replyInfo) {

        Log.I("AlipayRtcClient", "replyInvite");
        if (replyInfo == null) {
            Log.E("AlipayRtcClient", "replyInvite failed, params = null");
            if (eventListener != null) {
                eventListener.onReplyResponse(null, 1, "params invalid, params = null!");
            }
            return;
        }
        // A reply is refused while the same inviteTaskId still has a reply timer. Otherwise the
        // reply is sent, and a timer in seconds starts that recvReplyOfInviteReply or onTimeout
        // clears.
        if (!isReplyValid(replyInfo.inviteTaskId)) {
            Log.E("AlipayRtcClient", "replyInvite repetition！");
            if (eventListener != null) {
                eventListener.onReplyResponse(replyInfo.inviteTaskId, 3,
                        "this inviteTaskId is still running, please try later!");
            }
            return;
        }
        ReplyOfInviteReqInfo replyOfInviteReqInfo = new ReplyOfInviteReqInfo();
        replyOfInviteReqInfo.inviterUid = replyInfo.inviterUid;
        replyOfInviteReqInfo.reply = replyInfo.reply;
        replyOfInviteReqInfo.roomId = replyInfo.roomId;
        replyOfInviteReqInfo.bizName = replyInfo.bizName;
        replyOfInviteReqInfo.subBiz = replyInfo.subBiz;
        replyOfInviteReqInfo.uid = replyInfo.uid;
        replyOfInviteReqInfo.extra = replyInfo.bizExtendInfo;
        replyOfInviteReqInfo.appId = replyInfo.appid;
        replyOfInviteReqInfo.workspaceId = replyInfo.workspaceId;
        replyOfInviteReqInfo.inviteTaskId = replyInfo.inviteTaskId;
        replyOfInviteReqInfo.audioEnable = replyInfo.enableAudio;
        replyOfInviteReqInfo.videoEnable = replyInfo.enableVideo;
        signalSender.replayOfInvite(replyOfInviteReqInfo);
        sendReplyTimeoutMsg(replyInfo.timeout, replyInfo.inviteTaskId);
    }

    /**
     * Send message to other users.
     *
     * 发送点对点消息
     *
     * @param msg4Send message data
     */
    public void sendMessage(Msg4Send msg4Send) {
        // Uses the current session id, and the server's answer comes back through recvMsgSendReply
        // carrying the same msgId.
        Log.I("AlipayRtcClient", "sendMessage, " + msg4Send);
        if (signalSender == null) {
            return;
        }
        Msg4SendReqInfo msg4SendParams = new Msg4SendReqInfo();
        msg4SendParams.users = msg4Send.users;
        msg4SendParams.msg = msg4Send.msg;
        msg4SendParams.msgId = msg4Send.msgId;
        msg4SendParams.sessionId = currentSessionId;
        msg4SendParams.timestamp = System.currentTimeMillis();
        signalSender.sendMessage(msg4SendParams);
    }

    /**
     * set whether you want to open automatic publishing/subscription.
     *
     * 设置是否开启自动推拉流
     *
     * @param publish open auto publish.
     * @param subscribe open auto subscribe.
     */
    public void setAutoPubSub(boolean publish, boolean subscribe) {
        Log.I("AlipayRtcClient", "setAutoPubSub");
        autoPublish = publish;
        autoSubscribe = subscribe;
    }

    /**
     * set the config used for automatic publishing. only the camera or null video source is accepted.<br/>
     *
     * 设置自动推流的配置，仅接受 CAMERA 或 NULL 视频源。<br/>
     *
     * @param publishConfig config of publishing.
     */
    public void setAutoPublishConfig(PublishConfig publishConfig) {
        // Any other source is rejected with only a log, and the previous config stays.
        Log.I("AlipayRtcClient", "setAutoPublishConfig");
        if (publishConfig.videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA
                || publishConfig.videoSource == PublishVideoSource.VIDEO_SOURCE_NULL) {
            autoPublishConfig = publishConfig;
        } else {
            Log.E("AlipayRtcClient", "setAutoPublishConfig with invalid video source, " + publishConfig.videoSource);
        }
    }

    /**
     * set CPU Monitor
     *
     * 设置 sdk 内部一个 CPU 监控器
     *
     * @param cpuMonitor cpu monitor
     */
    public void setCpuMonitor(CpuMonitor cpuMonitor) {
        Log.I("AlipayRtcClient", "setCpuMonitor");
        this.cpuMonitor = cpuMonitor;
    }

    /**
     * set event listener.
     *
     * 设置{@link AlipayRtcClientEventListener}
     *
     * @param eventListener event listener.
     */
    public void setEventListener(AlipayRtcClientEventListener eventListener) {
        Log.I("AlipayRtcClient", "setEventListener");
        this.eventListener = eventListener;
    }

    /**
     * set report manager
     *
     * 设置日志上报服务
     *
     * @param reportManager report manager
     */
    public void setReportManager(ReportManager reportManager) {
        Log.I("AlipayRtcClient", "setReportManager");
        this.reportManager = reportManager;
    }

    /**
     * Screen shot for current feed info <br/>
     * This method triggers the {@link AlipayRtcClientEventListener#onSnapShotComplete(Bitmap, FeedInfo)} callback with the bitmap, or null if the shot failed. <br/>
     * A feed without uid is looked up among the local publish streams, otherwise among the subscribed streams.
     *
     * 截图 FeedInfo 对应的 VideoView<br/>
     * 截图操作完成后，{@link AlipayRtcClientEventListener#onSnapShotComplete(Bitmap, FeedInfo)} 会回调给您截图的内容，失败时为 null。
     * 没有 uid 的 FeedInfo 在本地推流中查找，否则在拉流中查找。
     *
     * @param feedInfo feed info
     */
    public void snapshot(final FeedInfo feedInfo) {
        Log.I("AlipayRtcClient", "snapshot");
        // Every path answers onSnapShotComplete exactly once when a listener is set, with null on
        // failure.
        if (feedInfo == null || !isCreateOrJoin) {
            if (eventListener != null) {
                eventListener.onSnapShotComplete(null, feedInfo);
            }
            return;
        }
        // A feed without a uid is local. Its tag picks the publisher, falling back to the camera
        // when the tag names no source, and the shot is taken only when that entry's feedInfo
        // equals the one given. The bitmap is read on the handler thread.
        if (feedInfo.uid == null || feedInfo.uid.length() == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PublishVideoSource source = StringToVideoSource(feedInfo.tag);
                    if (source == null) {
                        source = PublishVideoSource.VIDEO_SOURCE_CAMERA;
                    }
                    StreamHandlerInfo streamHandlerInfo = findPublishStreamHandlerInfoFromVideoSource(source);
                    Bitmap shotMap = null;
                    if (streamHandlerInfo != null && streamHandlerInfo.feedInfo != null
                            && streamHandlerInfo.feedInfo.equals(feedInfo)) {
                        if (streamHandlerInfo.artvcView != null) {
                            shotMap = streamHandlerInfo.artvcView.getBitmap();
                        } else {
                            Log.E("AlipayRtcClient", "snapshot error with artvcView == null");
                        }
                    } else {
                        Log.E("AlipayRtcClient", "snapshot error with invalid feedInfo");
                    }
                    if (eventListener != null) {
                        eventListener.onSnapShotComplete(shotMap, feedInfo);
                    }
                }
            });
            return;
        }
        // A feed with a uid is looked up among subscribers. The first match posts the shot, and no
        // match reports null at once.
        boolean needReatin = false;
        for (final StreamHandlerInfo streamHandlerInfo : subscriberStreamHandlerInfos) {
            if (streamHandlerInfo == null) {
                continue;
            }
            if (streamHandlerInfo.feedInfo != null && streamHandlerInfo.feedInfo.equals(feedInfo)) {
                needReatin = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap shotMap = null;
                        if (streamHandlerInfo.artvcView != null) {
                            shotMap = streamHandlerInfo.artvcView.getBitmap();
                        } else {
                            Log.E("AlipayRtcClient", "snapshot error with artvcView == null!");
                        }
                        if (eventListener != null) {
                            eventListener.onSnapShotComplete(shotMap, feedInfo);
                        }
                    }
                });
                break;
            }
        }
        if (!needReatin && eventListener != null) {
            eventListener.onSnapShotComplete(null, feedInfo);
        }
    }

    /**
     * start camera preview.<br/>
     *
     * 开始摄像头预览。<br/>
     */
    public void startCameraPreview() {
        // Clears the suspended flag before checking permission. With permission, a fresh camera
        // entry without publishConfig is stored, which the publish lookups by source skip.
        Log.I("AlipayRtcClient", "startCameraPreview");
        previewPermissionRequestSuspended = false;
        if (!AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
            Log.D("AlipayRtcClient", "startCameraPreview, request permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PREVIEW);
            } else {
                notifyError(-104, "no camera permission");
            }
            return;
        }
        storePublishStreamHandlerInfo(startCameraPreviewInner());
    }

    /**
     * Stop camera get frame.<br/>
     *
     * 停止摄像头预览。<br/>
     */
    public void stopPreview() {
        // Closes the camera publisher's handler and view, but leaves the entry in the publish
        // list.
        Log.I("AlipayRtcClient", "stopPreview");
        StreamHandlerInfo streamHandlerInfo = findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
        if (streamHandlerInfo != null) {
            releaseResource(streamHandlerInfo);
        }
    }

    /**
     * subscribe feed stream.<br/>
     * Subscribing a feed that is already subscribed is reported through {@link AlipayRtcClientEventListener#onSubscribeEvent} for normal users.<br/>
     *
     * 拉流操作。对已拉流的 feed 重复拉流时，普通用户会收到 {@link AlipayRtcClientEventListener#onSubscribeEvent} 失败回调。
     *
     * @param subscribeConfig config of subscribing.
     */
    public void subscribe(SubscribeConfig subscribeConfig) {
        Log.I("AlipayRtcClient", "subscribe");
        if (subscribeConfig == null || subscribeConfig.info == null) {
            return;
        }
        // A feed that already has an entry is refused, and only a normal user's feed is reported
        // to the app.
        StreamHandlerInfo haveSubscribedInfo = findSubscribeStreamInfoForFeedId(subscribeConfig.info.feedId);
        if (haveSubscribedInfo != null) {
            if (isNormalUser(subscribeConfig.info.uid) && eventListener != null) {
                eventListener.onSubscribeEvent(subscribeConfig.info, SubscribeEventCode.SUBSCRIBE_FAIL
                        , "subscribe failed current feed is in subscribed status, please unsubscribe it and try again", null);
            }
            return;
        }

        // The request goes out before the entry is stored. The entry has no streamId until the
        // reply, so early ICE messages for this feed are cached meanwhile.
        SubscribeReqInfo subscribeReqInfo = new SubscribeReqInfo();
        subscribeReqInfo.feedId = subscribeConfig.info.feedId;
        subscribeReqInfo.sessionId = currentSessionId;
        subscribeReqInfo.audioEnable = subscribeConfig.options.recvAudio;
        subscribeReqInfo.videoEnable = subscribeConfig.options.recvVideo;
        signalSender.subscribe(subscribeReqInfo);
        StreamHandlerInfo streamHandlerInfo = new StreamHandlerInfo();
        streamHandlerInfo.feedInfo = subscribeConfig.info;
        streamHandlerInfo.subscribeConfig = subscribeConfig;
        synchronized (subscriberStreamHandlerInfos) {
            subscriberStreamHandlerInfos.add(streamHandlerInfo);
        }

        if (roomReportInfo != null) {
            SubscribeReportInfo subscribeReportInfo = new SubscribeReportInfo();
            subscribeReportInfo.feedId = subscribeConfig.info.feedId;
            subscribeReportInfo = roomReportInfo.setValuesToSubscribeReportInfo(subscribeReportInfo);
            if (subscribeConfig.options != null) {
                subscribeReportInfo.recvVideo = subscribeConfig.options.recvVideo ? 1 : 0;
                subscribeReportInfo.recvAudio = subscribeConfig.options.recvAudio ? 1 : 0;
            }
            subscribeReportInfo.feedId = subscribeConfig.info.feedId;
            subscribeReportInfo.subscribe = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            streamHandlerInfo.subscribeReportInfo = subscribeReportInfo;
        }
        // options.timeout is in seconds, and the timer is keyed by the feed's feedId.
        sendSubscribeTimeoutMsg(streamHandlerInfo, subscribeConfig.options.timeout);
    }

    /**
     * switch camera.<br/>
     * This method switch front and background camera. if you don't turn on camera by default, this method will do nothing.
     *
     * 切换摄像头
     * 该函数切换前后摄像头，仅当预览开启时可以执行有效操作，否则该函数没有任何效果
     */
    public void switchCamera() {
        Log.I("AlipayRtcClient", "switchCamera");
        StreamHandlerInfo videoSourcePublishInfo = findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
        if (videoSourcePublishInfo != null && videoSourcePublishInfo.handler != null) {
            videoSourcePublishInfo.handler.switchCamera();
        }
    }
    /**
     * One local or remote stream. A publisher has publishConfig, and isOfferSdp becomes true with
     * its reply. A subscriber has subscribeConfig and keeps isOfferSdp false. A preview has
     * neither config. streamId and sessionId arrive with the publish or subscribe reply.
     */
    public class StreamHandlerInfo {
        public FeedInfo feedInfo;
        public PeerConnectionHandler handler = null;
        public PublishConfig publishConfig = null;
        public String sessionId;
        public String streamId;
        // for publish, send sdp
        // for subscribe, receive sdp
        public boolean isOfferSdp = false;
        /**
         * Set on ICE connected and cleared on close; stats are parsed only while it is true.
         */
        public boolean isConnected = false;

        public StatisticsManager statisticsManager;
        public ARTVCView artvcView = null;
        /**
         * Set by the first-frame callback, and then used to decide whether onCameraPreviewStop or
         * onRemoteViewStop fires.
         */
        public boolean viewIsRendered = false;

        public PublishReportInfo publishReportInfo = null;
        public SubscribeReportInfo subscribeReportInfo = null;

        public SubscribeConfig subscribeConfig = null;

        private StreamHandlerInfo() {

        }
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("StreamHandlerInfo{");
            sb.append("feedInfo=").append(feedInfo);
            sb.append(", handler=").append(handler);
            sb.append(", publishConfig=").append(publishConfig);
            sb.append(", sessionId='").append(sessionId).append('\'');
            sb.append(", streamId='").append(streamId).append('\'');
            sb.append(", isOfferSdp=").append(isOfferSdp);
            sb.append(", isConnected=").append(isConnected);
            sb.append(", statisticsManager=").append(statisticsManager);
            sb.append(", artvcView=").append(artvcView);
            sb.append(", viewIsRendered=").append(viewIsRendered);
            sb.append(", publishReportInfo=").append(publishReportInfo);
            sb.append(", subscribeReportInfo=").append(subscribeReportInfo);
            sb.append(", subscribeConfig=").append(subscribeConfig);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Bridges one handler's WebRTC callbacks to signalling and reports for its stream. The role is
     * read from info.isOfferSdp and info.publishConfig at each callback, not when this object is
     * built.
     */
    public class PeerConnectionEvents implements PeerConnectionClient.PeerConnectionEvents {
        public StreamHandlerInfo info;
        public StatisticInfo statisticInfo;

        public PeerConnectionEvents(StreamHandlerInfo info) {
            this.info = info;
            // StatisticInfo takes the cpuMonitor present when the handler is built.
            this.statisticInfo = new StatisticInfo(cpuMonitor);
        }

        @Override
        public void onLocalDescription(final SessionDescription sdp) {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onLocalDescription sdp=" + sdp);
            // The label comes from isOfferSdp at callback time. Publishers set it to true before
            // createOffer, so their first description goes out as an offer.
            sendOfferAnswerSdp(sdp, info.isOfferSdp, info);
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onIceCandidate candidate=" + candidate);
            sendLocalIceCandidate(candidate, info);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onIceCandidatesRemoved");
            sendLocalIceCandidateRemovals(candidates, info);
        }

        /**
         * Once connected it enables stats and applies the max video bitrate. It reports success to
         * a publisher, or to a subscriber whose feed is normal, ends connect timing and records
         * the connect time.
         */
        @Override
        public void onIceConnected() {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onIceConnected");
            info.isConnected = true;
            info.handler.setStatsReportEnable();
            info.handler.setVideoMaxBitrate();
            if (eventListener != null) {
                if(info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_SUCCESS, "", null);
                } else if (isNormalFeed(info.feedInfo.feedId)) {
                    eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_SUCCESS, "", null);
                }
            }

            if(info.statisticsManager != null) {
                info.statisticsManager.EndEstablishConnecting("connected");
            }

            if(info.isOfferSdp) {
                info.publishReportInfo.peerConnectionResult = 0;
                info.publishReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
            }else {
                info.subscribeReportInfo.peerConnectionResult = 0;
                info.subscribeReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.subscribeReportInfo.beginTimeStamp);
            }
        }

        @Override
        public void onIceDisconnected() {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onIceDisconnected");
        }

        /**
         * Stops statistics and tells the app, showing onRemoteViewStop only for a subscriber whose
         * view rendered. It then fills the close time, sets pcClosedCode from
         * roomReportInfo.lastEventCode and sends the report unless no report manager is set.
         */
        @Override
        public void onPeerConnectionClosed() {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onPeerConnectionClosed");
            info.isConnected = false;

            if (info.statisticsManager != null) {
                info.statisticsManager.stopReport();
                info.statisticsManager.conferenceDisconnectiong(null);
            }

            if (eventListener != null) {
                if (info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_DISCONNECT, "peer connection close", null);
                } else {
                    if (info.subscribeConfig.options.recvVideo && info.viewIsRendered) {
                        eventListener.onRemoteViewStop(info.feedInfo, info.artvcView);
                    }

                    if(isNormalFeed(info.feedInfo.feedId)) {
                        eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_DISCONNECT, "peer connection close", null);
                    }
                }
            }

            // pcClosedCode takes lastEventCode here, so a heartbeat failure shows -114 and
            // leaveRoomWithInterupt shows its reason.
            if(info.isOfferSdp) {
                info.publishReportInfo.pcClosed = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
                info.publishReportInfo.pcClosedCode = roomReportInfo.lastEventCode;
                if(reportManager == null) {
                    return;
                }
                reportManager.reportData(0, info.publishReportInfo);
            }else {
                info.subscribeReportInfo.pcClosed = (int) (System.currentTimeMillis() - info.subscribeReportInfo.beginTimeStamp);
                info.subscribeReportInfo.pcClosedCode = roomReportInfo.lastEventCode;
                if(reportManager == null) {
                    return;
                }
                reportManager.reportData(1, info.subscribeReportInfo);
            }

        }

        /**
         * Reports a disconnect, then marks connect result and close code -1 and sends the report
         * when a report manager is set.
         */
        @Override
        public void onPeerConnectionError(final String description) {
            Log.E("AlipayRtcClient", "PeerConnectionEvents onPeerConnectionError msg=" + description);
            if(eventListener != null) {
                if(info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_DISCONNECT, "peer connection error " + description, null);
                }else if(info != null && info.feedInfo != null && isNormalFeed(info.feedInfo.feedId)) {
                    eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_DISCONNECT, "peer connection error " + description, null);
                }
            }

            if(info.isOfferSdp) {
                info.publishReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
                info.publishReportInfo.peerConnectionResult = -1;
                info.publishReportInfo.pcClosedCode = -1;
                if(reportManager == null) {
                    return;
                }
                reportManager.reportData(0, info.publishReportInfo);
            }else {
                info.subscribeReportInfo.pcConnectComplete = (int) (System.currentTimeMillis() - info.subscribeReportInfo.beginTimeStamp);
                info.subscribeReportInfo.peerConnectionResult = -1;
                info.subscribeReportInfo.pcClosedCode = -1;
                if(reportManager == null) {
                    return;
                }
                reportManager.reportData(1, info.subscribeReportInfo);
            }

        }

        /**
         * Feeds each stats report to the stream's StatisticsManager: SSRC values per report, then
         * every value through the audio-channel, selected-pair and bandwidth parsers. It then
         * records CPU use, pushes a real-time report and a bandwidth low or enough notice. Any
         * throwable is logged and the rest of the pass is skipped.
         */
        @Override
        public void onPeerConnectionStatsReady(StatsReport[] reports) {
            Log.D("AlipayRtcClient", "onPeerConnectionStatsReady");
            if (!info.isConnected || reports == null || reports.length <= 0) {
                return;
            }

            try {
                StatsReport[] stats = reports;
                int reportsSize = reports.length;

                if (statisticInfo != null && eventListener != null) {
                    StatisticInfoForDebug statisticInfoForDebug =
                        statisticInfo.updateEncoderStatistics(reports);
                    eventListener.onStatisticDebugInfo(statisticInfoForDebug, info.feedInfo);
                }

                if (info.statisticsManager == null)
                    return;
                info.statisticsManager.startReport();
                for (int i = 0; i < reportsSize; ++i) {
                    StatsReport report = stats[i];
                    boolean isChannelAudio = isChannelAudio(report);
                    boolean isSelectCandidateId = isSelectCanndidatePairId(report);
                    boolean isVideoBweType = isVideoBweType(report);

                    info.statisticsManager.parseValueWithSSRC(report);
                    for (StatsReport.Value value : report.values) {
                        APStatsReport.Value val = new APStatsReport.Value(value.name, value.value);
                        info.statisticsManager.parseValueWithSelectCandidatePairId(isChannelAudio,
                            val);
                        info.statisticsManager.parseSelectChannelValues(isSelectCandidateId, value,
                            report.timestamp);
                        info.statisticsManager.parseVideoBweInfo(isVideoBweType, value);

                        // route is static and set only while empty, so the first stream to report
                        // a selected local candidate type fixes it for every stream.
                        if(isSelectCandidateId && "googLocalCandidateType".equals(value.name)) {
                            if(TextUtils.isEmpty(StatisticsManager.route)) {
                                com.alipay.mobile.artvccore.api.wrapper.log.Log.D("AlipayRtcClient",
                                        "onPeerConnectionStatsReady route=" + value.value);
                                StatisticsManager.route = value.value;
                            }
                        }
                    }
                }
                info.statisticsManager.recordCpuUsage();

                if (eventListener != null) {
                    RealTimeStatisticReport report = info.statisticsManager.getRealTimeStatisticReport();
                    eventListener.onRealTimeStatisticInfo(report, info.feedInfo);

                    if (info.statisticsManager.isBandwidthLow()) {
                        eventListener.onBandwidthImportanceChangeNotify(
                            true,
                            info.statisticsManager.getCurrentAvailableWidth(),
                                info.feedInfo);
                    }else if (info.statisticsManager.isBandwidthEnough()) {
                        eventListener.onBandwidthImportanceChangeNotify(
                            false,
                            info.statisticsManager.getCurrentAvailableWidth(),
                                info.feedInfo);
                    }
                }



            } catch (Throwable t) {
                com.alipay.mobile.artvccore.api.wrapper.log.Log.D("AlipayRtcClient",
                        "onPeerConnectionStatsReady exp=" + t.toString());
                return;
            }
        }
    }

    /**
     * Room-level fields copied into each publish and subscribe report. beginTimestamp is the zero
     * point for every millisecond offset those reports carry.
     */
    public class RoomReportInfo {
        public String roomId;
        public String uid;
        public String bizName;
        public String subBiz;

        public int roomType;
        public int roomRole;
        public int roomEngine;
        public int roomResult;
        public long beginTimestamp;
        public Map<String, Integer> recvFeedsTimestamp = new HashMap<>();
        public int createOrJoinResponse;
        /**
         * Stays 0 until a heartbeat failure or leaveRoomWithInterupt sets it. Peer-closed reports
         * copy it into pcClosedCode.
         */
        public int lastEventCode = 0;

        private RoomReportInfo() {

        }

        /**
         * Fills the given report in place and returns the same object, so callers can build and
         * fill in one expression.
         */
        public PublishReportInfo setValuesToPublishReportInfo(PublishReportInfo publishReportInfo) {
            publishReportInfo.uid = uid;
            publishReportInfo.roomId = roomId;
            publishReportInfo.bizName = bizName;
            publishReportInfo.subBiz = subBiz;

            publishReportInfo.roomType = roomType;
            publishReportInfo.roomRole = roomRole;
            publishReportInfo.roomEngine = roomEngine;
            publishReportInfo.roomResult = roomResult;
            publishReportInfo.beginTimeStamp = beginTimestamp;
            publishReportInfo.createOrJoinResponse = createOrJoinResponse;

            return publishReportInfo;
        }

        public SubscribeReportInfo setValuesToSubscribeReportInfo(SubscribeReportInfo subscribeReportInfo) {
            subscribeReportInfo.uid = uid;
            subscribeReportInfo.roomId = roomId;
            subscribeReportInfo.bizName = bizName;
            subscribeReportInfo.subBiz = subBiz;

            subscribeReportInfo.roomType = roomType;
            subscribeReportInfo.roomRole = roomRole;
            subscribeReportInfo.roomEngine = roomEngine;
            subscribeReportInfo.roomResult = roomResult;
            subscribeReportInfo.beginTimeStamp = beginTimestamp;
            subscribeReportInfo.createOrJoinResponse = createOrJoinResponse;

            // recvFeed is copied only when the feed's arrival was recorded; otherwise it keeps its
            // prior value.
            if (subscribeReportInfo.feedId != null) {
                Integer result = recvFeedsTimestamp.get(subscribeReportInfo.feedId);
                if (result != null) {
                    subscribeReportInfo.recvFeed = result.intValue();
                }
            }

            return subscribeReportInfo;
        }
    }

    /**
     * Reaches only streams built afterwards, since existing statistics objects keep the monitor
     * they were given.
     */
    public void updateMonitor(AppRTVCAudioManager audioManager, CpuMonitor monitor) {
        Log.I("AlipayRtcClient", "updateMonitor");
        this.audioManager = audioManager;
        this.cpuMonitor = monitor;
    }

    /**
     * The new sender gets signalReceiver, so its replies keep reaching this client.
     */
    public void updateSignalSender(SignalSender signalSender) {
        Log.I("AlipayRtcClient", "updateSignalSender");
        this.signalSender = signalSender;
        this.signalSender.setSignalReceiver(signalReceiver);
    }

    /**
     * A null config becomes a default UnpublishConfig. The matched stream is released right after
     * the request is sent, and recvUnpublishReply later reports the result from the unpublish
     * list. No match reports UNPUBLISH_FAIL.
     */
    public void unpublish(final UnpublishConfig unpublishConfig) {
        Log.I("AlipayRtcClient", "unpublish");

        UnpublishConfig _unpublishConfig = (unpublishConfig != null) ? unpublishConfig : new UnpublishConfig();


        StreamHandlerInfo info = findPublishStreamHandlerInfoFromVideoSource(_unpublishConfig.videoSource);
        if(info!=null){
            UnpublishReqInfo unpublishReqInfo = new UnpublishReqInfo();
            unpublishReqInfo.sessionId = info.sessionId;
            unpublishReqInfo.streamId = info.streamId;
            signalSender.unpublish(unpublishReqInfo);
            releasePublishSource(info);
            return;
        }else{
            if(eventListener != null) {
                eventListener.onUnpublishEvent(_unpublishConfig, PublishEventCode.UNPUBLISH_FAIL, "unpublish config is invalid!");
            }
            return;
        }
    }

    /**
     * Moves the entry to the unsubscribe list while holding both locks, subscriber lock first,
     * then sends the request and closes the handler. A feed that is not subscribed is reported as
     * UNSUBSCRIBE_FAIL only for a normal user.
     */
    public void unsubscribe(UnsubscribeConfig unsubscribeConfig) {
        Log.I("AlipayRtcClient", "unsubscribe");
        if (unsubscribeConfig == null || unsubscribeConfig.feedInfo == null)
            return;
        StreamHandlerInfo info = null;
        synchronized (subscriberStreamHandlerInfos) {
            for (StreamHandlerInfo _info : subscriberStreamHandlerInfos) {
                if (unsubscribeConfig.feedInfo.equals(_info.feedInfo)) {
                    info = _info;

                    subscriberStreamHandlerInfos.remove(info);
                    synchronized (unsubscribeStreamHandlerInfos) {
                        unsubscribeStreamHandlerInfos.add(info);
                    }
                    break;
                }
            }
        }
        if(info != null) {
            UnsubscribeReqInfo unsubscribeReqInfo = new UnsubscribeReqInfo();
            unsubscribeReqInfo.sessionId = info.sessionId;
            unsubscribeReqInfo.streamId = info.streamId;
            signalSender.unsubscribe(unsubscribeReqInfo);
            releaseResource(info);

            if(info.subscribeReportInfo != null) {
                info.subscribeReportInfo.pcClosedCode = 0;
            }

        } else {
            if (isNormalUser(unsubscribeConfig.feedInfo.uid)) {
                if (eventListener != null) {
                    eventListener.onUnsubscribeEvent(
                            unsubscribeConfig.feedInfo, SubscribeEventCode.UNSUBSCRIBE_FAIL, "unsubscribe config is invalid");
                }
                return;
            }
        }
    }

    /**
     * Video only: the format marks audio off. A maxBitrate of 0 or below keeps the profile's own
     * bitrate, while 800 replaces it with 800. A source with no publish entry is ignored.
     */
    public void updateVideoProfile(VideoProfile videoProfile, int maxBitrate, PublishVideoSource publishVideoSource) {
        Log.I("AlipayRtcClient", "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + maxBitrate
                + ", source = " + publishVideoSource);
        StreamHandlerInfo info = findPublishStreamHandlerInfoFromVideoSource(publishVideoSource);
        if(info != null && info.handler != null) {
            PeerConnectionHandler.AudioVideoFormat audioVideoFormat = new PeerConnectionHandler.AudioVideoFormat();
            audioVideoFormat.enableVideo = true;
            audioVideoFormat.enableAudio = false;

            VideoFormat format = new VideoFormat(videoProfile);
            audioVideoFormat.videoWidth = format.videoWidth;
            audioVideoFormat.videoHeight = format.videoHeight;
            audioVideoFormat.videoFps = format.fps;
            if (maxBitrate > 0) {
                audioVideoFormat.videoBitrate = maxBitrate;
            } else {
                audioVideoFormat.videoBitrate = format.videoBitrate;
            }
            info.handler.updateAudioVideoFormat(audioVideoFormat);
        }
    }
}
