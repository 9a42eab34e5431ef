package com.alipay.mobile.artvc.client;

import alipay.webrtc.DefaultVideoDecoderFactory;
import alipay.webrtc.DefaultVideoEncoderFactory;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.SoftwareVideoDecoderFactory;
import alipay.webrtc.SoftwareVideoEncoderFactory;
import alipay.webrtc.VideoDecoderFactory;
import alipay.webrtc.VideoEncoderFactory;
import alipay.webrtc.voiceengine.WebRtcAudioManager;
import alipay.webrtc.voiceengine.WebRtcAudioRecord;
import alipay.webrtc.voiceengine.WebRtcAudioTrack;
import alipay.webrtc.voiceengine.WebRtcAudioUtils;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 官方接口类
 */
public class AlipayRtcClient {
    public String bizName;
    public String subBiz;
    public String deviceToken;
    public String uid;
    public volatile String currentSessionId;

    public boolean autoSubscribe = true;

    public HandlerThread handlerThread;
    public Handler handler;
    public int deviceHeartbeatInterval;
    public int heartbeatInterval;

    //统计信息上报与超时消息的处理队列
    public Handler taskHandler;


    public List<P2PInfo> mIceQueue = new ArrayList<>();

    //语音模块
    public AppRTVCAudioManager audioManager = null;

    public final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
    public final List<StreamHandlerInfo> publishStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
    public final List<ParticipantInfo> currentRoomParticipants = new ArrayList<ParticipantInfo>();
    public AlipayRtcClientEventListener eventListener = null;

    public RoomParameters roomParameters = new RoomParameters();

    public ARTVCViewHandler artvcViewHandler;
    public boolean isFactoryError = false;
    public boolean videoFlexfecEnabled = false;
    public boolean disableWebRtcAGCAndHPF = false;
    public boolean videoCodecHwAcceleration = true;
    public boolean tracing = false;
    public boolean useOpenSLES = false;
    public boolean disableBuiltInAEC = false;
    public boolean disableBuiltInAGC = false;
    public boolean disableBuiltInNS = false;

    public PeerConnectionFactory factory;

    public String videoCodec = "H264 Baseline";

    public SignalSender signalSender;

    public class InviteTimeoutParams {
        public String invitee;
        public String roomId;
        public boolean videoEnable;
        public boolean audioEnable;
        public boolean hasResponse = false;
        public String inviteTaskId;

        private InviteTimeoutParams() {}
    }
    /**
     * Each timer map links a pending operation to its TimeoutEventIndex slot and is guarded by its
     * own monitor.
     */
    public final Map<StreamHandlerInfo, Integer> publishTimer = new HashMap<StreamHandlerInfo, Integer>();
    public final Map<String, Integer> subscribeTimer = new HashMap<String, Integer>();
    public final Map<InviteTimeoutParams, Integer> inviteTimer = new HashMap<InviteTimeoutParams, Integer>();
    public final Map<String, Integer> replyTimer = new HashMap<String, Integer>();

    /**
     * 会话心跳，按 heartbeatInterval 周期发送
     */
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            HeartbeatReqInfo heartbeatReqInfo = new HeartbeatReqInfo();
            // currentSessionId is volatile and read on every beat, so a session change applies to
            // the next beat without rescheduling.
            heartbeatReqInfo.sessionId = currentSessionId;
            signalSender.heartbeat(heartbeatReqInfo);
            // Reschedules itself on handler, so it runs until removed with
            // handler.removeCallbacks. heartbeatInterval is passed straight to postDelayed as
            // milliseconds, unlike the device interval below.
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
            // deviceHeartbeatInterval is in seconds: 30 gives 30000 ms. Int arithmetic overflows
            // for values above 2147483.
            handler.postDelayed(this, deviceHeartbeatInterval * 1000);
        }
    };

    /**
     * One-shot task that is not rescheduled. roomId is read when the task runs, not when it is
     * posted.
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

    public AlipayRtcClient(SignalSender signalSender, final AppRTVCAudioManager audioManager) {
        Log.I("AlipayRtcClient","AlipayRtcClient");

        this.signalSender = signalSender;
        this.signalSender.setSignalReceiver(signalReceiver);
        this.audioManager = audioManager;

        // The thread must be started before getLooper is called, since both Handlers below are
        // bound to its looper.
        this.handlerThread = new HandlerThread("alipay_rtc_client_thread");
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // taskHandler shares handlerThread's looper with handler, so statistics reports, timeouts,
        // heartbeats and auto-subscribe tasks all run one at a time on a single thread; a slow
        // report delays the next heartbeat.
        this.taskHandler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                Log.I("AlipayRtcClient","handleMessage msg="+ msg.what);
                switch (msg.what){
                    // For 1024 and 1025, msg.obj must be a StatisticsManager.ReportInfo, or the
                    // cast throws ClassCastException on the client thread.
                    case 1024:{
                        sendCallTimeCostInfo((StatisticsManager.ReportInfo<StreamHandlerInfo>)msg.obj);
                    }break;
                    case 1025:{
                        sendCallQualityStatsticsInfo((StatisticsManager.ReportInfo<StreamHandlerInfo>) msg.obj);
                    }break;

                    // 1026 lies outside the 0..665 range checked below, so it reaches onTimeout
                    // only through this case, and an index inside the range reaches it only
                    // through that check; each message calls onTimeout at most once.
                    case 1026:{
                        onTimeout(msg.what,msg.obj);
                    }
                }
                // 0..665 为超时事件索引
                if (msg.what >= 0
                        && msg.what <= 665) {
                    onTimeout(msg.what, msg.obj);
                }
            }
        };

        this.artvcViewHandler = new ARTVCViewHandler();
        // createPeerConnectionFactory reads the codec, FEC and audio flag fields, so a flag only
        // takes effect if it is set before this call. The hardware path also needs
        // artvcViewHandler, so that is built first.
        initPeerconnectionParams();
        this.createPeerConnectionFactory();
    }

    private PublishVideoSource StringToVideoSource(String videoSource){
        // Compares against each constant's string form. Any other string gives null, and a null
        // argument throws NullPointerException.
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
        // Null info or a null uid is ignored.
        if (participantInfo == null || participantInfo.uid == null)
            return;

        // An older entry with the same uid is removed first, so the new info replaces it and moves
        // to the end of the list. The loop breaks right after remove, so the iterator is not
        // advanced once the list has changed.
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

    private void addFeedInfo(FeedInfo feedInfo) {
        Log.I("AlipayRtcClient","addFeedInfo, " + feedInfo);
        // The feed is attached only to the first participant with a matching uid. If there is
        // none, the feed is dropped without notice.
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
        // With remoteSet the entry goes to the front, ahead of everything already queued;
        // otherwise it is appended in arrival order. Example: queue [a, b], then add c with
        // remoteSet gives [c, a, b].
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
        // Posted with zero delay so the subscriptions run on the client thread after the current
        // work. autoSubscribe is checked when the task runs, not when it is queued. An empty list
        // does nothing.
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
        // Same as autoSubscribe, but the autoSubscribe flag is ignored.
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
        // The checks run in this order. The first failure sends PUBLISH_FAIL once and stops. A
        // null config is passed to the listener as null.
        if (config == null) {  //1
            Log.E("AlipayRtcClient","such config is null!");
            if (eventListener != null) {
                eventListener.onPublishEvent(config, PublishEventCode.PUBLISH_FAIL,"config is null",null);
            }
            return false;
        }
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
     * Every index is handed back to TimeoutEventIndex before its map is cleared, so none stays
     * marked as in use. Each map is locked on its own, so the four maps are not cleared as one
     * atomic step.
     */
    private void clearAllTimeoutActions() {
        Log.I("Timeout","clearAllTimeoutActions");
        removeRoomTimeoutMsg();
        synchronized (publishTimer) {
            Iterator<Map.Entry<StreamHandlerInfo, Integer>> iterator = publishTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<StreamHandlerInfo, Integer> entry = iterator.next();
                TimeoutEventIndex.recyclePublishTimeoutIndex(entry.getValue());
            }
            publishTimer.clear();
        }
        synchronized (subscribeTimer) {
            Iterator<Map.Entry<String, Integer>> iterator = subscribeTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                TimeoutEventIndex.recycleSubscribeTimeoutIndex(entry.getValue());
            }
            subscribeTimer.clear();
        }
        synchronized (inviteTimer) {
            Iterator<Map.Entry<InviteTimeoutParams, Integer>> iterator = inviteTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<InviteTimeoutParams, Integer> entry = iterator.next();
                TimeoutEventIndex.recycleInviteTimeoutIndex(entry.getValue());
            }
            inviteTimer.clear();
        }
        synchronized (replyTimer) {
            Iterator<Map.Entry<String, Integer>> iterator = replyTimer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                TimeoutEventIndex.recycleReplyTimeoutIndex(entry.getValue());
            }
            replyTimer.clear();
        }
    }

    private void createPeerConnectionFactory() {
        Log.I("AlipayRtcClient","createPeerConnectionFactory");
        // If initialize fails below, the method returns early and factory keeps its previous
        // value.
        isFactoryError = false;
        // Create peer connection factory.
        String fieldTrials = "";
        if (videoFlexfecEnabled) {
            fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
            Log.D("AlipayRtcClient", "Enable FlexFEC field trial.");
        }
        // Field trials are "Name/Enabled/" pairs joined with no separator. This one is always
        // added.
        fieldTrials += "WebRTC-IntelVP8/Enabled/";
        if (disableWebRtcAGCAndHPF) {
            fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
            Log.D("AlipayRtcClient", "Disable WebRTC AGC field trial.");
        }

        // Check preferred video codec.
        String preferredVideoCodec = "VP8";
        // Both H264 choices map to "H264". Only "H264 High" adds the high-profile trial. A null or
        // unknown name falls back to VP8.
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
        // Field trials are consumed here, so every trial must be appended before this call.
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
            // Passing true blacklists the device, so OpenSL ES is not used even where supported.
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */);
        } else {
            Log.D("AlipayRtcClient", "Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }

        if (disableBuiltInAEC) {
            Log.D("AlipayRtcClient", "Disable built-in AEC even if device supports it");
            // A true "disable built-in" flag selects the WebRTC software processor over the
            // device's own. The same mapping applies to AGC and NS below.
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

        // Record and track errors reach reportError with the message only; the start error code is
        // just logged.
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

        // True only for the exact string "H264 High". It is used only by the hardware encoder
        // factory, and the software path ignores it.
        boolean highH264 = "H264 High".equals(videoCodec);

        if (videoCodecHwAcceleration) {
            // The hardware factories need the root EGL context from artvcViewHandler.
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

    private StreamHandlerInfo findPublishStreamHandlerInfoFromStreamId(String streamId) {
        StreamHandlerInfo handlerInfo = null;

        // A null id returns null. The first matching entry wins, and null entries or null ids are
        // skipped.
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

    private StreamHandlerInfo findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource videoSource) {
        StreamHandlerInfo handlerInfo = null;

        // Returns the first stream published from this source, or null if there is none.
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

    private StreamHandlerInfo findSubscribeStreamInfoForFeedId(String feedId) {
        StreamHandlerInfo handlerInfo = null;

        if (feedId != null) {
            synchronized(subscriberStreamHandlerInfos) {
                for (StreamHandlerInfo streamInfo : subscriberStreamHandlerInfos) {
                    // Entries here must have non-null feedInfo and feedId, since they are read
                    // without null checks.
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
                    // Entries here must have a non-null streamId.
                    if (streamInfo.streamId.equals(streamId)) {
                        handlerInfo = streamInfo;
                        break;
                    }
                }
            }
        }
        return handlerInfo;
    }
}
