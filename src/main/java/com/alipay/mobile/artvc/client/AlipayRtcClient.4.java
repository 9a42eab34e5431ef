package com.alipay.mobile.artvc.client;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.artvc.statistic.QualityReport;
import com.alipay.mobile.artvc.statistic.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlipayRtcClient {
    /**
     * Cached ICE messages keyed by stream id, replayed by processCacheIceMsg.
     */
    public final HashMap<String, Set<P2PInfo>> iceMsgQueue = new HashMap<String, Set<P2PInfo>>();
    /**
     * Messages waiting for an offer or answer. Guarded by its own lock.
     */
    public List<P2PInfo>                       mIceQueue   = new ArrayList<P2PInfo>();

    public Handler          handler;

    public int              heartbeatInterval;

    public boolean          isSDPRecv                   = false;
    /**
     * Used as the key of inviteTimer. It does not override equals or hashCode, so lookups by task
     * id or invitee scan all entries.
     */
    public class InviteTimeoutParams {
        public String inviteTaskId;
        public String invitee;
        public String roomId;
        public boolean hasResponse = false;
        public boolean videoEnable;
        public boolean audioEnable;

        private InviteTimeoutParams() {}
    }

    public final List<StreamHandlerInfo> publishStreamHandlerInfos   = new ArrayList<>();
    public final List<StreamHandlerInfo> unpublishStreamHandlerInfos = new ArrayList<>();
    public final List<ParticipantInfo>   currentRoomParticipants     = new ArrayList<>();

    public AlipayRtcClientEventListener  eventListener               = null;

    public PeerConnectionClient.PeerConnectionParameters publishParams = null;
    public PeerConnectionClient.PeerConnectionParameters subscribeParams = null;

    public boolean                       videoFlexfecEnabled         = false;
    public boolean                       disableWebRtcAGCAndHPF      = false;
    public boolean                       videoCodecHwAcceleration    = true;
    public boolean                       tracing                     = false;
    public boolean                       useOpenSLES                 = false;
    public boolean                       disableBuiltInAEC           = false;
    public boolean                       disableBuiltInAGC           = false;
    public boolean                       disableBuiltInNS            = false;

    public ReportManager                 reportManager               = null;
    public RoomReportInfo                roomReportInfo              = null;

    public final Map<InviteTimeoutParams,Integer> inviteTimer          = new HashMap<>();
    public final Map<String, Integer> replyTimer = new HashMap<>();

    /**
     * Returns null for a null stream id or when no unpublished stream matches. Entries with a null
     * stream id are skipped.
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
     * Publish and subscribe share the same video and audio settings and differ only in the
     * trailing flags. The audio-processing result is passed negated, so it is false here.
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
     * Marks only the first entry with this task id. The invite timeout reads the mark to choose
     * which callback to fire.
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

    /**
     * Matches the audio channel component report by id prefix and type.
     */
    private boolean isChannelAudio(StatsReport report) {
        return report.id.startsWith("Channel-audio-") && report.type.equalsIgnoreCase("googComponent");
    }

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
     * An incoming invite is rejected while this client still has a pending invite to the same
     * user.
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

    private boolean isNormalFeed(String feedId) {
        Log.I("AlipayRtcClient", "isNormalFeed" + ", " + feedId);
        if (feedId != null) {
            synchronized (currentRoomParticipants) {
                for (ParticipantInfo participantInfo : currentRoomParticipants) {
                    if (participantInfo.containFeedId(feedId)) {
                        // Only userType 0 counts as normal. A null feed id is never normal.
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
                        // Only userType 0 counts as normal. A null id is never normal.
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
     * A null config counts as a duplicate, so it is never published. Two configs clash when both
     * the video source and the audio source are equal.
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
     * A user is invalid while a reply to that user is still pending in replyTimer.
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

    private boolean isSelectCanndidatePairId(StatsReport report) {
        // The selected pair id is cached in a static field shared by all clients. While it is
        // empty, every candidate pair report is checked for googActiveConnection. A "false" value
        // stores "", so the search continues on later reports.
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
     * Locks both this client and the participant list. Other methods lock only the list, so take
     * the locks in this order to avoid deadlock.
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
     * Always true, so the negated flag passed to the peer connection parameters is always false.
     */
    private boolean needAudioProcessing() {
        Log.I("AlipayRtcClient", "needAudioProcessing");
        return true;
    }

    /**
     * Does nothing beyond logging when no listener is set.
     */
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
     * Events are only logged; nothing is forwarded to eventListener.
     */
    private void notifyEvent(int event, String message, Bundle extra) {
        Log.D("AlipayRtcClient", "notifyEvent, code = " + event + ", msg = " + message + ", extra = " + extra);
    }

    /**
     * Dispatches by id range: 1026 is the enter-room timeout, 0..153 publish, 256..409 subscribe,
     * 512..665 invite and 768..921 reply. An id outside these ranges is only logged.
     */
    private void onTimeout(int id, Object object) {
        Log.I("AlipayRtcClient", "onTimeout, code = " + id + ", object = " + object);
        if (id == 1026) {
            // Leaves the room before notifying, so listeners see the room already left.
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
                releasePublishSource(streamHandlerInfo);
                Bundle extra = new Bundle();
                extra.putInt("videoSource", streamHandlerInfo.publishConfig.videoSource.ordinal());
                extra.putInt("audioSource", streamHandlerInfo.publishConfig.audioSource.ordinal());
                notifyError(-108, "Publish Timeout", extra);
                PublishReportInfo publishReportInfo = streamHandlerInfo.publishReportInfo;
                if (publishReportInfo != null && reportManager != null) {
                    // A timeout is charged to signalling while signalResult is still zero or
                    // negative, and to the peer connection once signalling has succeeded. Only one
                    // of the two fields gets -108.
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

                                hasResponse = entry.getKey().hasResponse;
                                break;
                            }
                        }
                    }
                    if (this.eventListener != null) {
                        // A marked response means the invitee answered but the flow did not
                        // finish, so the listener gets a reply with code 4. Without a response it
                        // gets a failed invite with code 5.
                        if (hasResponse) {
                            this.eventListener.onReplyOfInviteNotiry(replyOfInviteInfo);
                        } else {
                            this.eventListener.onInviteResponse(inviteTaskId, 5, "invite failed with timeout!");
                        }
                    }
                }
                // The timer entry is removed even when the task id is no longer tracked, so a late
                // or repeated timeout leaves nothing behind.
                removeInviteTimeoutMsg(inviteTaskId);
            }
        } else if (id >= 768 && id <= 921) {
            Log.I("Timeout", "reply timeout");
            if (object instanceof String) {
                String reply = (String)object;

                if (eventListener != null) {
                    eventListener.onReplyResponse(reply, 5, "reply timeout");
                }

                removeReplyTimeoutMsg(reply);
            }
        }
    }

    private void parseConfig(String config) {
        JSONObject configJsonObject = JSON.parseObject(config);
        try {
            // The config gives seconds and the handler needs milliseconds, e.g. 5 -> 5000. A
            // missing key reads as 0.
            heartbeatInterval = configJsonObject.getIntValue("heartbeatInterval") * 1000;
            // Removing the pending callback before posting keeps a single heartbeat chain running
            // when the config arrives again.
            handler.removeCallbacks(heartbeatRunnable);
            handler.post(heartbeatRunnable);
        } catch (Exception e) {
            Log.E("AlipayRtcClient", "parseConfig failed with " + e.getMessage());
        }
    }

    private void parseIceMsg(P2PInfo p2pInfo) {
        Log.I("AlipayRtcClient", "parseIceMsg");
        if (p2pInfo == null) {
            return;
        }

        // Candidates are held back until an offer or answer has arrived, because a remote
        // candidate can only be applied after the remote description is set. Once isSDPRecv is
        // true, each later message is drained right away.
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
     * A missing qualityReport object or a parse failure is logged and leaves the statistics config
     * unchanged.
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

    private void procIceMsg(P2PInfo p2pInfo) {
        Log.I("AlipayRtcClient", "procIceMsg");
        if (p2pInfo == null) {
            return;
        }

        // A stream id is looked up among subscriptions first, then among publications. A message
        // for an unknown stream is dropped.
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
                // Only the first entry of a "candidate" message is applied. Messages with several
                // candidates use "remove-candidates" in this code.
                P2PInfo.Candidate candidate = p2pInfo.candidates.get(0);
                IceCandidate remoteCandidate = new IceCandidate(candidate.id, candidate.label, candidate.candidate);
                streamHandlerInfo.handler.addRemoteCandidate(remoteCandidate);
            }

            // isOfferSdp tells which side created this stream and so which report gets the elapsed
            // time. The time is in milliseconds since beginTimeStamp, cast to int.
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

            streamHandlerInfo.publishReportInfo.recvAnswer = (int)(System.currentTimeMillis() - streamHandlerInfo.publishReportInfo.beginTimeStamp);
            // The answer carries the candidates, so the candidate time is set equal to the answer
            // time.
            streamHandlerInfo.publishReportInfo.recvCandidate = streamHandlerInfo.publishReportInfo.recvAnswer;

        } else if (p2pInfo.type.equals("offer")) {
            // The remote offer must be set before createAnswer; answering first would have no
            // remote description to answer.
            SessionDescription offerSdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm("offer"), p2pInfo.sdp);
            if (streamHandlerInfo.handler != null) {
                streamHandlerInfo.handler.setRemoteDescription(offerSdp);
                streamHandlerInfo.handler.createAnswer();
            }
            streamHandlerInfo.subscribeReportInfo.recvOffer = (int)(System.currentTimeMillis() - streamHandlerInfo.subscribeReportInfo.beginTimeStamp);
            streamHandlerInfo.subscribeReportInfo.recvCandidate = streamHandlerInfo.subscribeReportInfo.recvOffer;
        }
    }

    private void procIceMsgQueue() {
        // Messages are applied in arrival order under the queue lock and then cleared, so none is
        // applied twice.
        synchronized (mIceQueue) {
            for (P2PInfo p2pInfo : mIceQueue) {
                procIceMsg(p2pInfo);
            }
            mIceQueue.clear();
        }
    }

    /**
     * Replays the cached ICE messages of the given stream, then clears the whole cache.
     */
    private void processCacheIceMsg(String streamId) {
        Log.I("AlipayRtcClient", "processCacheIceMsg");
        synchronized (iceMsgQueue) {
            if (!iceMsgQueue.isEmpty()) {
                Set<P2PInfo> ices = iceMsgQueue.get(streamId);
                if (ices != null) {
                    for (P2PInfo p2pInfo : ices) {
                        parseIceMsg(p2pInfo);
                    }
                }
                iceMsgQueue.clear();
            }
        }
    }

    private void releaseResource(StreamHandlerInfo streamHandlerInfo) {
        Log.I("AlipayRtcClient", "releaseResource");
        // Any failure during release is logged and swallowed, so timeout handling goes on to
        // notify and report.
        try {
            if (streamHandlerInfo != null) {
                if (streamHandlerInfo.artvcView != null) {
                    ((ARTVCViewImpl) streamHandlerInfo.artvcView).release();
                    // The view is cleared after release so a second call does not release it
                    // again.
                    streamHandlerInfo.artvcView = null;
                }

                streamHandlerInfo.handler.close();

                // The preview-stop callback fires only for a publication with a real video source
                // whose view was rendered.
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
}
