/*
 * Callback interface of the room client. ARTVCManager hands its ARTVCEventListener, which extends
 * this interface, to client.setEventListener, so one object receives both the client's events and
 * the manager's own. Many methods here have the same signatures as methods of the engine-level
 * listeners (AlipayRtcEngineEventListener, AlipayRtcEngineIMListener,
 * AlipayRtcEngineInviteListener, AlipayRtcEngineCustomPublishListener, DragonflyEventListener), so
 * one implementation can forward those calls unchanged. Methods with no engine counterpart, such
 * as onRecordFinished, have to be handled separately.
 */
package com.alipay.mobile.artvc.client;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;

import java.util.List;

/**
 * What AlipayRtcClient reports: room, publish and subscribe results, participants, invites,
 * messages, views, statistics and errors.
 */
public interface AlipayRtcClientEventListener {
    /**
     * Same signature as AlipayRtcEngineEventListener.onEnterRoom, so the int result can be passed
     * on unchanged.
     */
    void onEnterRoom(int result);
    void onLeaveRoom(int result);
    void onRoomInfo(RoomInfo info);
    void onRoomCode(String roomCode);
    /**
     * This method and onRoomCode have the same signatures as the two methods of
     * DragonflyEventListener.
     */
    void onCurrentOnlineUsers(List<String> infos);
    /**
     * A PublishConfig comes with the PublishEventCode and the FeedInfo, so the listener can match
     * the result to the config it was reported for.
     */
    void onPublishEvent(PublishConfig config, PublishEventCode eventCode, String eventDetail, FeedInfo publisherInfo);
    void onPublishNotify(FeedInfo publisherInfo);
    void onUnpublishEvent(UnpublishConfig config, PublishEventCode eventCode, String eventDetail);
    void onUnpublishNotify(FeedInfo publisherInfo);
    /**
     * Unlike onUnsubscribeEvent, this also passes an ARTVCView for the feed.
     */
    void onSubscribeEvent(FeedInfo publisherInfo, SubscribeEventCode eventCode, String eventDetail, ARTVCView view);
    void onSubscribeNotify(FeedInfo publisherInfo, String subscriberInfo);
    void onUnsubscribeEvent(FeedInfo publisherInfo, SubscribeEventCode eventCode, String eventDetail);
    void onUnsubscribeNotify(FeedInfo publisherInfo, String subscribeInfo);
    void onRemoteViewFirstFrame(FeedInfo publisherInfo, ARTVCView view);
    void onRemoteViewStop(FeedInfo feedInfo, ARTVCView view);
    void onCameraPreviewInfo(ARTVCView view);
    void onCameraPreviewFirstFrame();
    void onCameraPreviewStop();
    /**
     * This method and the next have the same signatures as in
     * AlipayRtcEngineCustomPublishListener. The stop callback of that interface is declared in
     * ARTVCEventListener.
     */
    void onCustomPublishPreviewInfo(PublishVideoSource videoSource, ARTVCView view);
    void onCustomPublishPreviewFirstFrame(PublishVideoSource videoSource);
    void onInviteResponse(String inviteTaskId, int code, String msg);
    void onReplyResponse(String inviteTaskId, int code, String msg);
    void onInviteReply(ReplyOfInviteInfo info);
    void onInviteNotify(InviteInfo inviteInfo);
    void onReplyOfInviteNotiry(ReplyOfInviteInfo replyInfo);
    /**
     * This method and onMsgReceive have the same signatures as AlipayRtcEngineIMListener.
     */
    void onMsgSend(int error, String errorMessage, long msgId);
    void onMsgReceive(Msg4Receive msg);
    void onParticipantsEnter(List<ParticipantInfo> infos);
    void onParticipantsLeave(List<ParticipantLeaveInfo> uidList);
    void onSnapShotComplete(Bitmap image, FeedInfo feedInfo);
    void onStatisticDebugInfo(StatisticInfoForDebug infoForDebug, FeedInfo feedInfo);
    void onRealTimeStatisticInfo(RealTimeStatisticReport report, FeedInfo feedInfo);
    void onBandwidthImportanceChangeNotify(boolean isLow, double currentBandWidth, FeedInfo feedInfo);
    /**
     * AlipayRtcEngineEventListener declares this method but has no counterpart for
     * onRecordFinished.
     */
    void onRecordInfo(String recordId);
    void onRecordFinished(String recordId);
    void onError(int errorCode, String errorMessage, Bundle extra);
}
