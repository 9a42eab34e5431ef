/*
 * Engine-side listener. It shares many of AlipayRtcClientEventListener's methods with the same
 * signatures and adds the three that ARTVCManager raises itself: onCommonEvent,
 * onCurrentNetworkType and onCurrentAudioPlayoutMode. Invite, IM and custom-preview callbacks are
 * split out into their own listener interfaces, except onInviteReply, which stays here. There are
 * no room-code, online-user or record-finished callbacks.
 */
package com.alipay.mobile.artvc.engine;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.params.FeedInfo;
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
 * Engine-level events, delivered on the handler given to setRtcListenerAndHandler.
 */
public interface AlipayRtcEngineEventListener {
    void onEnterRoom(int result);
    void onLeaveRoom(int result);
    void onRoomInfo(RoomInfo info);
    /**
     * ARTVCManager sends EVENT_INTERRUPT (1) here, with the message "interrupt " plus the type,
     * for example "interrupt 2", and a null extra.
     */
    void onCommonEvent(int eventCode, String eventMessage, Bundle extra);
    /**
     * type is whatever NetMonitor or AppCommonUtility.getCurrentState reports, passed through by
     * ARTVCManager.
     */
    void onCurrentNetworkType(int type);
    /**
     * ARTVCManager reports 1 for speaker and 0 for earpiece.
     */
    void onCurrentAudioPlayoutMode(int mode);
    void onPublishEvent(PublishConfig config, PublishEventCode eventCode, String eventDetail, FeedInfo publisherInfo);
    void onPublishNotify(FeedInfo publisherInfo);
    void onUnpublishEvent(UnpublishConfig config, PublishEventCode eventCode, String eventDetail);
    void onUnpublishNotify(FeedInfo publisherInfo);
    void onSubscribeEvent(FeedInfo publisherInfo, SubscribeEventCode eventCode, String eventDetail, ARTVCView view);
    void onSubscribeNotify(FeedInfo publisherInfo, String subscriberInfo);
    void onUnsubscribeEvent(FeedInfo publisherInfo, SubscribeEventCode eventCode, String eventDetail);
    void onUnsubscribeNotify(FeedInfo publisherInfo, String subscribeInfo);
    void onRemoteViewFirstFrame(FeedInfo publisherInfo, ARTVCView view);
    void onRemoteViewStop(FeedInfo feedInfo, ARTVCView view);
    void onCameraPreviewInfo(ARTVCView view);
    void onCameraPreviewFirstFrame();
    void onCameraPreviewStop();
    void onInviteReply(ReplyOfInviteInfo info);
    void onParticipantsEnter(List<ParticipantInfo> infos);
    void onParticipantsLeave(List<ParticipantLeaveInfo> uidList);
    void onSnapShotComplete(Bitmap image, FeedInfo feedInfo);
    void onStatisticDebugInfo(StatisticInfoForDebug infoForDebug, FeedInfo feedInfo);
    void onRealTimeStatisticInfo(RealTimeStatisticReport report, FeedInfo feedInfo);
    void onBandwidthImportanceChangeNotify(boolean isLow, double currentBandWidth, FeedInfo feedInfo);
    void onRecordInfo(String recordId);
    void onError(int errorCode, String errorMessage, Bundle extra);
}
