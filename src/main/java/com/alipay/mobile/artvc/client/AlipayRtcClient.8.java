package com.alipay.mobile.artvc.client;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import android.os.Handler;
import android.text.TextUtils;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.params.VideoFormat;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.artvc.statistic.APStatsReport;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfo;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlipayRtcClient {

    public AppRTVCAudioManager audioManager = null;
    public Handler handler = null;
    public CpuMonitor cpuMonitor = null;

    public SignalSender signalSender = null;
    /**
     * Entries are matched by feedInfo in unsubscribe; that method locks this list while it reads
     * and changes it.
     */
    public final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
    /**
     * Holds entries taken from the subscriber list by unsubscribe.
     */
    public final List<StreamHandlerInfo> unsubscribeStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();

    public AlipayRtcClientEventListener eventListener = null;
    public ReportManager reportManager = null;

    public RoomReportInfo roomReportInfo = null;

    /**
     * The private constructor limits creation to AlipayRtcClient; hasResponse starts false.
     */
    public class InviteTimeoutParams {
        public String inviteTaskId;
        public String roomId;
        public String invitee;
        public boolean audioEnable;
        public boolean videoEnable;
        public boolean hasResponse = false;

        private InviteTimeoutParams() {

        }
    }
    /**
     * Per-stream state shared by publish and subscribe; publishConfig is set only for publish,
     * subscribeConfig only for subscribe.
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
        public boolean isConnected = false;

        public StatisticsManager statisticsManager;
        public ARTVCView artvcView = null;
        public boolean viewIsRendered = false;

        public PublishReportInfo publishReportInfo = null;
        public SubscribeReportInfo subscribeReportInfo = null;

        public SubscribeConfig subscribeConfig = null;

        private StreamHandlerInfo() {

        }
        /**
         * Lists every field, including the handler and view, for logging.
         */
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
     * Callbacks for one stream's peer connection; every method works on the StreamHandlerInfo
     * given at construction.
     */
    public class PeerConnectionEvents implements PeerConnectionClient.PeerConnectionEvents {
        public StreamHandlerInfo info;
        public StatisticInfo statisticInfo;

        public PeerConnectionEvents(StreamHandlerInfo info) {
            this.info = info;
            // Each stream gets its own StatisticInfo, given the cpuMonitor held at this moment; a
            // later updateMonitor passes nothing to it.
            this.statisticInfo = new StatisticInfo(cpuMonitor);
        }

        @Override
        public void onLocalDescription(final SessionDescription sdp) {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onLocalDescription sdp=" + sdp);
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

        @Override
        public void onIceConnected() {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onIceConnected");
            info.isConnected = true;
            info.handler.setStatsReportEnable();
            info.handler.setVideoMaxBitrate();
            if (eventListener != null) {
                // A non-null publishConfig marks a publish stream; otherwise the event goes out
                // only for a normal feed.
                if(info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_SUCCESS, "", null);
                } else if (isNormalFeed(info.feedInfo.feedId)) {
                    eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_SUCCESS, "", null);
                }
            }

            if(info.statisticsManager != null) {
                info.statisticsManager.EndEstablishConnecting("connected");
            }

            // isOfferSdp picks which report is filled: true means publish, so publishReportInfo
            // must be non-null; false means subscribe, so subscribeReportInfo must be non-null.
            // The time is milliseconds since the room's begin timestamp, cast to int: begin 1000,
            // now 3500 gives 2500.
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

        @Override
        public void onPeerConnectionClosed() {
            Log.D("AlipayRtcClient", "PeerConnectionEvents onPeerConnectionClosed");
            // Cleared first so stats callbacks arriving after close return at the isConnected
            // check and stop feeding the statistics manager.
            info.isConnected = false;

            if (info.statisticsManager != null) {
                info.statisticsManager.stopReport();
                info.statisticsManager.conferenceDisconnectiong(null);
            }

            if (eventListener != null) {
                if (info.publishConfig != null) {
                    eventListener.onPublishEvent(info.publishConfig, PublishEventCode.PUBLISH_DISCONNECT, "peer connection close", null);
                } else {
                    // For a subscribe stream subscribeConfig must be set here. onRemoteViewStop
                    // fires only if video was received and the view was marked rendered.
                    if (info.subscribeConfig.options.recvVideo && info.viewIsRendered) {
                        eventListener.onRemoteViewStop(info.feedInfo, info.artvcView);
                    }

                    if(isNormalFeed(info.feedInfo.feedId)) {
                        eventListener.onSubscribeEvent(info.feedInfo, SubscribeEventCode.SUBSCRIBE_DISCONNECT, "peer connection close", null);
                    }
                }
            }

            // The close timing and code are written into the report even when reportManager is
            // null; only the upload is skipped. Type 0 is the publish report, 1 the subscribe
            // report.
            if(info.isOfferSdp) {
                info.publishReportInfo.pcClosed = (int) (System.currentTimeMillis() - info.publishReportInfo.beginTimeStamp);
                // The close code is whatever event code the room last recorded, so roomReportInfo
                // must be set before any connection closes.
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

            // An error marks both the connect result and the close code as -1, while the elapsed
            // time is still stored in pcConnectComplete.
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

        @Override
        public void onPeerConnectionStatsReady(StatsReport[] reports) {
            Log.D("AlipayRtcClient", "onPeerConnectionStatsReady");
            // Stats are ignored before ICE connects, after close, or when the batch is null or
            // empty.
            if (!info.isConnected || reports == null || reports.length <= 0) {
                return;
            }

            try {
                StatsReport[] stats = reports;
                int reportsSize = reports.length;

                // Debug statistics are produced even when there is no statisticsManager. The
                // per-report parsing below needs one.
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
                    // route is static, so it is shared by every stream: only the first selected
                    // candidate pair's local candidate type seen after it is empty is kept, and
                    // later streams do not overwrite it.
                    for (StatsReport.Value value : report.values) {
                        APStatsReport.Value val = new APStatsReport.Value(value.name, value.value);
                        info.statisticsManager.parseValueWithSelectCandidatePairId(isChannelAudio,
                            val);
                        info.statisticsManager.parseSelectChannelValues(isSelectCandidateId, value,
                            report.timestamp);
                        info.statisticsManager.parseVideoBweInfo(isVideoBweType, value);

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

                    // Low bandwidth notifies with true, enough bandwidth with false, and anything
                    // between sends no notification.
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

    public class RoomParameters {
        public String roomId;
        public String uid;
        public String bizName;
        public String subBiz;
        public String token;

        private RoomParameters() {

        }
    }

    /**
     * Room-level values copied into each publish and subscribe report.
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
        /**
         * Keyed by feedId; read when filling subscribe reports.
         */
        public Map<String, Integer> recvFeedsTimestamp = new HashMap<>();
        public int createOrJoinResponse;
        /**
         * Starts at 0 and is used as the close code when a peer connection closes.
         */
        public int lastEventCode = 0;

        private RoomReportInfo() {

        }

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

            // feedId must be set before this call for recvFeed to be copied; a feed with no
            // recorded timestamp leaves recvFeed unchanged.
            if (subscribeReportInfo.feedId != null) {
                Integer result = recvFeedsTimestamp.get(subscribeReportInfo.feedId);
                if (result != null) {
                    subscribeReportInfo.recvFeed = result.intValue();
                }
            }

            return subscribeReportInfo;
        }
    }

    public void updateMonitor(AppRTVCAudioManager audioManager, CpuMonitor monitor) {
        Log.I("AlipayRtcClient", "updateMonitor");
        this.audioManager = audioManager;
        this.cpuMonitor = monitor;
    }

    public void updateSignalSender(SignalSender signalSender) {
        Log.I("AlipayRtcClient", "updateSignalSender");
        this.signalSender = signalSender;
        // The shared signalReceiver is registered on each new sender; a null sender throws
        // NullPointerException here.
        this.signalSender.setSignalReceiver(signalReceiver);
    }

    public void unpublish(final UnpublishConfig unpublishConfig) {
        Log.I("AlipayRtcClient", "unpublish");

        // A null config falls back to a default UnpublishConfig, so the stream for its default
        // video source is looked up.
        UnpublishConfig _unpublishConfig = (unpublishConfig != null) ? unpublishConfig : new UnpublishConfig();


        StreamHandlerInfo info = findPublishStreamHandlerInfoFromVideoSource(_unpublishConfig.videoSource);
        if(info!=null){
            UnpublishReqInfo unpublishReqInfo = new UnpublishReqInfo();
            unpublishReqInfo.sessionId = info.sessionId;
            unpublishReqInfo.streamId = info.streamId;
            // The unpublish signal is sent before the local source is released, using the session
            // and stream ids still held in info.
            signalSender.unpublish(unpublishReqInfo);
            releasePublishSource(info);
            return;
        }else{
            // No publish stream matches the video source, so the caller is told through
            // UNPUBLISH_FAIL.
            if(eventListener != null) {
                eventListener.onUnpublishEvent(_unpublishConfig, PublishEventCode.UNPUBLISH_FAIL, "unpublish config is invalid!");
            }
            return;
        }
    }

    public void unsubscribe(UnsubscribeConfig unsubscribeConfig) {
        Log.I("AlipayRtcClient", "unsubscribe");
        // A null config or feedInfo returns silently, with no event.
        if (unsubscribeConfig == null || unsubscribeConfig.feedInfo == null)
            return;
        StreamHandlerInfo info = null;
        // The move from the subscriber list to the unsubscribe list happens under the subscriber
        // list's lock, so another thread locking the same list never sees the entry missing from
        // both.
        synchronized (subscriberStreamHandlerInfos) {
            for (StreamHandlerInfo _info : subscriberStreamHandlerInfos) {
                if (unsubscribeConfig.feedInfo.equals(_info.feedInfo)) {
                    info = _info;

                    // The break right after removing is required, because continuing the for-each
                    // over a list changed this way would throw ConcurrentModificationException.
                    // Only the first entry whose feedInfo equals the config's is moved.
                    subscriberStreamHandlerInfos.remove(info);
                    unsubscribeStreamHandlerInfos.add(info);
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

            // A close code of 0 marks this subscribe report as closed by the caller rather than by
            // an error.
            if(info.subscribeReportInfo != null) {
                info.subscribeReportInfo.pcClosedCode = 0;
            }

        } else {
            // Failure is reported only for normal users; for other uids a missing stream is
            // ignored.
            if (isNormalUser(unsubscribeConfig.feedInfo.uid)) {
                if (eventListener != null) {
                    eventListener.onUnsubscribeEvent(
                            unsubscribeConfig.feedInfo, SubscribeEventCode.UNSUBSCRIBE_FAIL, "unsubscribe config is invalid");
                }
                return;
            }
        }
    }

    public void updateVideoProfile(VideoProfile videoProfile, int maxBitrate, PublishVideoSource publishVideoSource) {
        Log.I("AlipayRtcClient", "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + maxBitrate
                + ", source = " + publishVideoSource);
        // Nothing happens if no publish stream uses this source or it has no handler.
        StreamHandlerInfo info = findPublishStreamHandlerInfoFromVideoSource(publishVideoSource);
        if(info != null && info.handler != null) {
            PeerConnectionHandler.AudioVideoFormat audioVideoFormat = new PeerConnectionHandler.AudioVideoFormat();
            // Only the video format is updated; audio is marked disabled in this request.
            audioVideoFormat.enableVideo = true;
            audioVideoFormat.enableAudio = false;

            VideoFormat format = new VideoFormat(videoProfile);
            audioVideoFormat.videoWidth = format.videoWidth;
            audioVideoFormat.videoHeight = format.videoHeight;
            audioVideoFormat.videoFps = format.fps;
            // A maxBitrate of zero or below falls back to the profile's bitrate: maxBitrate 0 uses
            // format.videoBitrate, 1200 uses 1200.
            if (maxBitrate > 0) {
                audioVideoFormat.videoBitrate = maxBitrate;
            } else {
                audioVideoFormat.videoBitrate = format.videoBitrate;
            }
            info.handler.updateAudioVideoFormat(audioVideoFormat);
        }
    }

}
