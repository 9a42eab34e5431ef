package com.alipay.mobile.artvc.client;

import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.SurfaceViewRenderer;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coordinates local publishing, signalling through signalSender and per-stream timeouts. The
 * shared lists and timer maps are guarded by synchronizing on the collection itself.
 */
public class AlipayRtcClient {
    public PeerConnectionFactory factory;
    public Handler handler;
    public SignalSender signalSender;
    public ARTVCViewHandler artvcViewHandler;

    // handler for timeout messages
    public Handler taskHandler;

    public final List<StreamHandlerInfo> publishStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
    public final List<StreamHandlerInfo> unpublishStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();

    public String uid;
    public final List<ParticipantInfo> currentRoomParticipants = new ArrayList<ParticipantInfo>();
    public AlipayRtcClientEventListener eventListener = null;

    public PeerConnectionClient.PeerConnectionParameters publishParams = null;

    public boolean isFactoryError = false;

    // all timers
    public final Map<StreamHandlerInfo, Integer> publishTimer = new HashMap<StreamHandlerInfo, Integer>();
    public final Map<String, Integer> subscribeTimer = new HashMap<String, Integer>();
    public final Map<InviteTimeoutParams, Integer> inviteTimer = new HashMap<InviteTimeoutParams, Integer>();
    public final Map<String, Integer> replyTimer = new HashMap<String, Integer>();

    /**
     * Logs the factory error only while isFactoryError is false.
     */
    private void reportError(String message) {
        Log.I("AlipayRtcClient", "reportError, " + message);

        if (!isFactoryError) {
            Log.E("AlipayRtcClient", "create peer connection factory error! msg = " + message);
        }
    }

    /**
     * Permissions can only be requested through an Activity. Any other context reports error -1009
     * and requests nothing.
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
     * The timeout is in seconds; 30 becomes a 30000 ms delay. The message carries the
     * StreamHandlerInfo, and the entry is keyed by feedId, so a later call for the same feedId
     * replaces the stored index.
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
        // The queued message is removed before its index is recycled, so an index that is handed
        // out again cannot cancel its new owner's timeout.
        if (msgIndex != -1) {
            taskHandler.removeMessages(msgIndex);
            TimeoutEventIndex.recycleSubscribeTimeoutIndex(msgIndex);
        }
    }

    /**
     * Keyed by the StreamHandlerInfo itself. The message carries the same object.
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
     * The room timeout uses the fixed what value 1026 instead of a pooled index, so only one can
     * be told apart. removeMessages(1026) clears every pending one.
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
     * The message carries only inviteTaskId. The map key is the whole params object, which has no
     * equals or hashCode of its own and so matches by identity.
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
     * Looks up by inviteTaskId with a linear scan because the map is keyed by the params object.
     * Entries with a null inviteTaskId never match.
     */
    private void removeInviteTimeoutMsg(String inviteTaskId) {
        Log.I("Timeout", "removeInviteTimeoutMsg, " + inviteTaskId);
        if (inviteTaskId == null) {
            return;
        }

        int msgIndex = -1;
        for (Map.Entry<InviteTimeoutParams, Integer> entry : inviteTimer.entrySet()) {
            if (entry.getKey().inviteTaskId != null && entry.getKey().inviteTaskId.equals(inviteTaskId)) {
                msgIndex = entry.getValue();
                // The break right after remove ends the loop before the iterator advances again
                // over the changed map.
                inviteTimer.remove(entry.getKey());
                break;
            }
        }
        if (msgIndex != -1) {
            TimeoutEventIndex.recycleSubscribeTimeoutIndex(msgIndex);
            taskHandler.removeMessages(msgIndex);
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
     * A null feedId never matches and only logs the failure.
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
     * Posted to handler so the signal and the timing field are written on that handler's thread,
     * in posting order. Each timing field stores the milliseconds since beginTimeStamp, cast to
     * int.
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
     * isOfferSdp decides which report gets the timing: true for the publishing side, false for the
     * subscribing side.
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
     * Returns null when RECORD_AUDIO is missing. On API 23 and later a request is made with code
     * 1025 and the result arrives later, so the caller has to start again. Below API 23 a missing
     * permission is reported as error -105.
     */
    private StreamHandlerInfo startOnlyAudioPublish() {
        Log.I("AlipayRtcClient", "startOnlyAudioPublish");

        if (!AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            Log.D("AlipayRtcClient", "startOnlyAudioPublish, request permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1025);
            } else {
                notifyError(-105, "no mic permission");
            }

            return null;
        }

        final StreamHandlerInfo info = new StreamHandlerInfo();
        // The audio-only flags are set on the result of copy(). startCustomPublish passes
        // publishParams as is.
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
        // This local feedId is the current time in milliseconds, and uid stays null. Two publishes
        // in the same millisecond get the same id.
        feedInfo.feedId = "" + System.currentTimeMillis();
        // tag holds the string form of the video source.
        feedInfo.tag = "" + PublishVideoSource.VIDEO_SOURCE_NULL;
        info.feedInfo = feedInfo;

        return info;
    }

    private StreamHandlerInfo startCameraPreviewInner() {
        Log.I("AlipayRtcClient", "startCameraPreviewInner");
        return startCustomPublish(PublishVideoSource.VIDEO_SOURCE_CAMERA);
    }

    /**
     * Builds the preview view and the peer connection handler for the given source. The listener
     * is told about the view before the info is returned.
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

                    // viewIsRendered is set only when a listener is registered.
                    if (info != null && !info.viewIsRendered) {
                        info.viewIsRendered = true;
                    }
                }
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            }
        });

        // Requires getVideoView to return an ARTVCViewImpl, or the cast throws ClassCastException.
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
     * Matches by identity rather than equals. The break stops iteration right after the list is
     * changed.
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

    /**
     * Matches by identity, like removePublishStreamHandlerInfo.
     */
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
     * Only the first participant whose uid equals feedInfo.uid is updated. Participants with a
     * null uid are skipped.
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
     * A null peerId does nothing. Only the first matching participant is removed.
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
     * Inner class with a private constructor, so only AlipayRtcClient creates instances. Instances
     * are used as inviteTimer keys by identity.
     */
    public class InviteTimeoutParams {
        public String roomId;
        public String invitee;
        public String inviteTaskId;
        public boolean audioEnable;
        public boolean videoEnable;
        public boolean hasResponse = false;

        private InviteTimeoutParams() {}
    }
}
