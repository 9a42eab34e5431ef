/*
 * Drives one side of a one-to-one call: three listeners take engine events, peer messages and
 * custom-source previews, and the public methods act on user input such as accepting, muting,
 * switching camera, toggling screen share and hanging up. Accepting loads the user, fetches a
 * signature and joins with the room id and token that onRoomInfo recorded; entering the room then
 * starts camera publishing. Peers exchange small JSON messages over the engine's message channel,
 * and remoteScreenShare with remoteLeftPage decide whether the shared screen is shown. rtcEngine,
 * publishConfig, mainHandler and workHandler are assigned outside this class and must exist before
 * the engine calls back.
 */
package app.push;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.api.AppUtils;
import app.util.PrefsHelper;
import app.ui.mvp.MvpPresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.engine.AlipayRtcEngine;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineCustomPublishListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineEventListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineIMListener;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.rtc.RtcCallActivity;
import com.telvimex.rtc.model.SignatureModel;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for a one-to-one call. Engine callbacks move their state changes onto workHandler and
 * their view updates onto mainHandler, and the remote side is tracked as a single ParticipantInfo.
 */
public class RtcCallPresenter extends MvpPresenter<RtcCallView> {


    /**
     * Cancelled when the call is accepted and again in onDestroy, which also drops the reference.
     */
    public Vibrator vibrator;

    /**
     * Used by exitCall to report a call that ended before anyone joined; onDestroy clears its
     * sendMsgListener.
     */
    public PushHandler callManager;

    public RtcCallPresenter(RtcCallView view) {
        super(view);
        if (callManager == null) {
            callManager = new PushHandler();
        }
        // apiService already holds its own instance here, because instance field initialisers run
        // right after super(view) and before the rest of the constructor body.
        callManager.apiClient = apiService;
    }

    public void showToast(String text) {
        AppUtils.showToast(text);
    }

    /**
     * RTC引擎事件回调监听器
     */
    public AlipayRtcEngineEventListener engineListener = new AlipayRtcEngineEventListener() {
        // roomId and roomToken stored here are read later by fetchSignatureAndJoin when it builds
        // JoinRoomParams; a null RoomInfo means no call is possible.
        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            if (roomInfo != null) {
                workHandler.post(() -> {
                    roomId = roomInfo.roomId;
                    roomToken = roomInfo.rtoken;
                });
            } else {
                showToast("通话创建失败,请重试");
                //如果房间创建失败说明当前通话无法进行,退出.
                if (view != null) {
                    ((Activity) view.getmContext()).finish();
                }
            }
        }


        @Override
        public void onCurrentNetworkType(int i) {
            Log.i("ALI_RTC", "onCurrentNetworkType, type = " + i);
        }

        @Override
        public void onRecordInfo(String s) {

        }

        @Override
        public void onCurrentAudioPlayoutMode(int i) {
            Log.i("ALI_RTC", "onCurrentAudioPlayoutMode, mode = " + i);
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
            Log.i("ALI_RTC", "onInviteReply: " + replyOfInviteInfo.toString());
        }

        // Passing true takes the branch that unpublishes the screen source and publishes
        // publishConfig as camera, so publishConfig must already be set when the room is entered.
        @Override
        public void onEnterRoom(int i) {
            //进房后切换为摄像头推流
            switchShareScreen(true);
        }

        @Override
        public void onLeaveRoom(int i) {
        }

        // The stored feed is what onUnpublishNotify later unsubscribes from.
        @Override
        public void onPublishNotify(FeedInfo feedInfo) {
            //监听某人的推流消息
            workHandler.post(() -> {
                //记录对方的推流
                addFeed(feedInfo);
            });

        }

        // Keeps only feeds whose uid matches the tracked peer, so feeds that arrive before
        // onParticipantsEnter sets remoteParticipant, or that come from anyone else, are dropped.
        private void addFeed(FeedInfo feedInfo) {
            feedInfo.toString();
            ParticipantInfo participantInfo = remoteParticipant;
            if (participantInfo != null && participantInfo.uid.equals(feedInfo.uid)) {
                remoteParticipant.feedList.add(feedInfo);
            }
        }

        // Unsubscribes the first entry of the peer's feedList and then empties the list; with an
        // empty list nothing is unsubscribed, and the list is cleared even when rtcEngine is null.
        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            //对方停止推流时,本地取消订阅
            ParticipantInfo participantInfo = remoteParticipant;
            if (participantInfo != null && feedInfo.uid.equals(participantInfo.uid)) {
                if (rtcEngine != null) {
                    UnsubscribeConfig unsubscribeConfig = new UnsubscribeConfig();
                    if (participantInfo != null) {
                        if (participantInfo.feedList.size() > 0) {
                            unsubscribeConfig.feedInfo = participantInfo.feedList.get(0);
                            rtcEngine.unsubscribe(unsubscribeConfig);
                        }
                    }
                }
                participantInfo.feedList.clear();
            }
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String s) {
            //被订阅通知
            feedInfo.toString();
            s.toString();
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String s) {
            feedInfo.toString();
            s.toString();
        }

        @Override
        public void onBandwidthImportanceChangeNotify(boolean isBandwidthWeak, double bandwidthVal, FeedInfo feedInfo) {
            //弱网时提示
            if (isBandwidthWeak) {
                showToast("当前网络较差");
            }
        }

        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String s, ARTVCView artvcView) {
            //订阅事件暂不处理
            subscribeEventCode.ordinal();
        }

        @Override
        public void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode publishEventCode, String s) {

        }

        // Views may only be touched on the main thread, so the preview goes through mainHandler; a
        // null preview is dropped.
        @Override
        public void onCameraPreviewInfo(ARTVCView artvcView) {
            if (artvcView != null) {
                mainHandler.post(() -> {
                    view.onCameraPreviewInfo(artvcView);

                });
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {
            //摄像头预览首帧回调，可不处理
        }

        @Override
        public void onCameraPreviewStop() {
            //摄像头预览停止回调
        }

        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView) {
            Log.i("ALI_RTC", "onRemoteViewStop: feedInfo = " + feedInfo);
        }

        // Only a toast with the error code is shown; the call itself is left running.
        @Override
        public void onError(int i, String s, Bundle bundle) {
            //错误回调
            showToast("连接错误（" + i + ")");
        }

        //退房通知
        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> participantLeaveInfos) {
            // Any leave notice ends the call: after a matching uid clears remoteParticipant, the
            // toast and exitCall run even if no uid matched. If onParticipantsEnter has already
            // run, joined is true and exitCall skips sendCallOver.
            mainHandler.post(() -> {
                //对方退房时清除远端参与者
                for (ParticipantLeaveInfo leaveInfo : participantLeaveInfos) {
                    final ParticipantInfo participantInfo = remoteParticipant;
                    if (participantInfo != null) {
                        if (leaveInfo.uid.equals(participantInfo.uid)) {
                            remoteParticipant = null;
                        }
                    }
                }
                showToast("通话结束");
                exitCall();
            });
        }

        @Override
        public void onCommonEvent(int i, String s, Bundle bundle) {
            //其他事件
        }

        //有人进房了,获取到该信息,说明对方进房了
        @Override
        public void onParticipantsEnter(List<ParticipantInfo> participantInfos) {
            // Because of the break only the first entry is looked at, and it becomes the peer only
            // when none is tracked yet, so a later arrival never replaces the current peer. An
            // empty list still marks the call CALLING and joined, and the full list always goes to
            // the view.
            mainHandler.post(() -> {
                //只取第一个参与者
                for (ParticipantInfo participantInfo : participantInfos) {
                    participantInfo.toString();
                    if (remoteParticipant == null) {
                        //远端
                        remoteParticipant = participantInfo;
                    }
                    break;
                }
                RtcCallActivity.callState = RtcCallActivity.CallState.CALLING;
                joined = true;
                view.onParticipantsEnter(participantInfos);
            });
        }

        @Override
        public void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo) {
            String s = "onSnapShotComplete: image = " + bitmap + ", feedInfo = " + feedInfo.toString();
        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo) {

        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport realTimeStatisticReport, FeedInfo feedInfo) {

        }

        // Visibility is recomputed on the first remote frame: with remoteScreenShare true and
        // remoteLeftPage false the shared screen shows, while remoteLeftPage true hides it.
        @Override
        public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
            //远端订阅首帧回调
            mainHandler.post(() -> {
                view.onRemoteViewFirstFrame(feedInfo, artvcView);
                view.setScreenShareVisible(remoteScreenShare && !remoteLeftPage);
            });
        }

        @Override
        public void onPublishEvent(PublishConfig publishConfig, PublishEventCode publishEventCode, String s, FeedInfo feedInfo) {
            if (publishEventCode.equals(PublishEventCode.PUBLISH_SUCCESS)) {
                //推流成功
            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_FAIL)) {
                //推流失败
            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_DISCONNECT)) {
                //推流和服务器的连接已中断

            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_START)) {
                //首帧推流
            }
        }

        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String s) {
            //订阅退订事件
            String suberText = "unsubscribe evnet, " + subscribeEventCode;

        }
    };

    /**
     * 自定义推流回调监听
     */
    public AlipayRtcEngineCustomPublishListener customPublishListener = new AlipayRtcEngineCustomPublishListener() {

        // Hands the preview of a custom publish source, with the source it belongs to, to the view
        // on the main thread; a null preview is ignored.
        @Override
        public void onCustomPublishPreviewInfo(PublishVideoSource publishVideoSource, ARTVCView previewView) {
            String s = "onCustomPublishPreviewInfo: " + publishVideoSource + ", " + previewView;
            if (previewView != null) {
                mainHandler.post(() -> {
                    view.onCustomPublishPreviewInfo(publishVideoSource, previewView);

                });
            }
        }

        @Override
        public void onCustomPublishPreviewFirstFrame(PublishVideoSource publishVideoSource) {
            Log.e("ALI_RTC", "onCustomPublishPreviewFirstFrame: " + publishVideoSource);
        }

        @Override
        public void onCustomPublishPreviewStop(PublishVideoSource publishVideoSource) {
            Log.e("ALI_RTC", "onCustomPublishPreviewStop: " + publishVideoSource);
        }
    };



    /**
     * Reused for every camera publish: switchShareScreen(true) sets its source to camera before
     * publishing it, while the screen publish builds a fresh PublishConfig.
     */
    public PublishConfig publishConfig;
    /**
     * Receives what the peer's toggleScreenShare and sendLeavePageState send:
     * {"type":"shareState","isShareScreen":0|1} and {"type":"leavePage","isLeavePage":0|1}.
     */
    public AlipayRtcEngineIMListener imListener = new AlipayRtcEngineIMListener() {
        @Override
        public void onMsgSend(int i, String s, long l) {
            //发送消息回调
        }

        @Override
        public void onMsgReceive(Msg4Receive msg4Receive) {
            //接收消息回调

            msg4Receive.toString();
            // Empty messages are skipped, unknown or missing types match no case, and anything
            // that fails to parse is caught and printed below.
            if (!TextUtils.isEmpty(msg4Receive.msg)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(msg4Receive.msg);
                    String type = jsonObject.getString("type");
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "leavePage":
                                // getIntValue yields 0 for a missing key, so a message without
                                // isLeavePage counts as back on the page.
                                int isLeave = jsonObject.getIntValue("isLeavePage");
                                remoteLeftPage = isLeave == 1;
                                boolean b = remoteLeftPage;
                                boolean share = remoteScreenShare;
                                // Example: while the peer shares (remoteScreenShare true),
                                // isLeavePage 1 gives !true && true, which is false, so the shared
                                // view is hidden; isLeavePage 0 shows it again. The lambda reads
                                // both fields when it runs, not when it is posted.
                                mainHandler.post(() -> {
                                    view.setScreenShareVisible(!remoteLeftPage && remoteScreenShare);
                                });

                                break;
                            case "shareState":
                                int isShareScreen = jsonObject.getIntValue("isShareScreen");
                                // Any value other than 1 counts as not sharing.
                                remoteScreenShare = isShareScreen == 1;
                                // A new share state clears the left-page flag. Turning sharing off
                                // hides the shared screen.
                                remoteLeftPage = false;
                                if (remoteScreenShare) {
                                    mainHandler.post(() -> {
                                        view.setScreenShareVisible(remoteScreenShare);
                                    });
                                } else {
                                    mainHandler.post(() -> {
                                        view.setScreenShareVisible(false);
                                    });
                                }
                                boolean left = remoteLeftPage;
                                boolean shareRemote = remoteScreenShare;
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    };

    /**
     *
     * 屏幕共享和摄像头推流切换
     * @param screenShare 当前是否正在共享屏幕,为true时切回摄像头推流,为false时切换为屏幕推流
     */
    public void switchShareScreen(boolean screenShare) {
        // The argument is the sharing state before the switch, which is why toggleScreenShare
        // passes screenSharing and flips it afterwards. In both branches the old source is
        // unpublished before the new one is published, and rtcEngine is used without a null check.
        if (screenShare) {
            //这里先取消屏幕推流
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            rtcEngine.unpublish(unpublishConfig);
            //设置摄像头推流
            publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.publish(publishConfig);
            view.showTip("分享\n屏幕");
        } else {
            //这里先取消摄像头
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.unpublish(unpublishConfig);
            //设置屏幕推流
            PublishConfig pub = new PublishConfig();
            pub.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            rtcEngine.publish(pub);
            view.showTip("取消\n分享");
        }
    }

    /**
     * Both ids go with partyId and roomId to sendCallOver when exitCall runs before anyone joined.
     */
    public String orderId;
    public String callRecordId;

    /**
     * Set on the main thread by onParticipantsEnter; while it is false, exitCall also reports the
     * call as over through callManager.
     */
    public boolean joined;

    /**
     * Callbacks post to both handlers without null checks.
     */
    public Handler mainHandler;
    public IAppApiIpml apiService = new IAppApiIpml();

    /**
     * 声明子线程Handler
     */
    public Handler workHandler;
    public UserInfoResponse userInfo;
    public String userLoginId;
    /**
     * roomToken and roomId stay null until onRoomInfo records them, and joinRoom gets whatever
     * they hold when the signature arrives.
     */
    public String roomToken;
    public String roomId;

    /**
     * Counts failed signature requests: failures at counts 0, 1 and 2 each retry, and the failure
     * at count 3 closes the activity, so four failures in a row end the call.
     */
    public int retryCount = 0;
    /**
     * The single peer: set by the first onParticipantsEnter, cleared when a leave notice matches
     * its uid, and its feedList is filled by addFeed.
     */
    public ParticipantInfo remoteParticipant = null;
    /**
     * Latest signature from the API, sent in JoinRoomParams.
     */
    public String signature = null;
    public AlipayRtcEngine rtcEngine;

    public boolean cameraOn = true;

    public int timeoutSeconds = 30;

    /**
     * Disposed in both acceptCall and onDestroy; an RxJava Disposable may be disposed more than
     * once.
     */
    public Disposable countdownDisposable;

    public String partyId;
    public String phoneNumber;
    /** The caller's push token, as the incoming-call push gives it. */
    public String sourceUm;

    /** Publish profile: preset (by fps and resolution 0 720p, 1 540p, 2 360p, 3 1080p) or custom. */
    public boolean usePresetProfile = true;
    public int fps = 30;
    public int resolution = 0;
    public int maxBitrate = 0;

    public int maxRetries = 3;

    public int statusCode = 0;
    public HandlerThread handlerThread = null;
    /**
     * Local sharing state, flipped by toggleScreenShare after the switch; sendLeavePageState only
     * sends while it is true, and switchCamera refuses while it is true.
     */
    public boolean screenSharing = false;
    /**
     * Peer state from IM messages: the shared screen shows only when remoteScreenShare is true and
     * remoteLeftPage is false.
     */
    public boolean remoteScreenShare = false;
    public volatile boolean remoteLeftPage = false;

    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Releases what the call holds: the countdown, the message listener on callManager, the engine
     * and the vibrator. leaveRoom runs before destroy so the room is left while the engine still
     * exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        callManager.sendMsgListener = null;
        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
            rtcEngine.destroy();
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }


    /**
     * 切换分享状态
     */
    public void toggleScreenShare() {
        //摄像头和屏幕切换
        switchShareScreen(screenSharing);
        // screenSharing flips only after switchShareScreen has used the old value. For example,
        // from false the camera is unpublished and the screen published, then screenSharing
        // becomes true and the peer receives isShareScreen 1.
        screenSharing = !screenSharing;
        //这里发送消息通知对端我的当前状态
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isShareScreen", screenSharing ? 1 : 0);
        jsonObject.put("type", "shareState");
        Msg4Send msg4Send = new Msg4Send();
        msg4Send.msg = jsonObject.toJSONString();
        rtcEngine.sendMessage(msg4Send);

    }





    /**
     * 接听:停止振动和倒计时,加入房间并隐藏来电界面
     */
    public void acceptCall() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        // fetchSignatureAndJoin may instead close the activity when no stored user info parses.
        fetchSignatureAndJoin();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        view.setCallPanelVisibility(View.GONE);
    }



    /**
     * Acts only when the tick value equals 59 and ignores every other tick; exitCall finishes the
     * activity before the toast is shown.
     */
    public void onCountdownTick(Long aLong) throws Exception {

        if (aLong == 59L) {
            //60秒后系统自动取消.
            exitCall();
            AppUtils.showToast("通话已结束");

        }
    }

    /**
     * 获取签名并加入房间
     */

    public void fetchSignatureAndJoin() {
        // User info is loaded once, from the JSON stored under userRawString in preferences. If
        // that parses to null, the activity is closed and no request is sent.
        if (userInfo == null) {
            userInfo = new Gson().fromJson(PrefsHelper.getInstance(view.getmContext().getApplicationContext())
                    .preferences
                    .getString("userRawString", ""), UserInfoResponse.class);
            if (userInfo == null) {
                AppUtils.showToast("加载失败");
                if (view != null) {
                    ((Activity) view.getmContext()).finish();
                }
                return;
            }
            userLoginId = userInfo.getUserLoginId();
        }

        apiService.doGetRtcSignature("", userLoginId, "", "", new IApiCallbackListener() {
            @Override
            public void onFailure(String code, String msg) {
                // A retry calls this method again, which skips the user-info load because userInfo
                // is now set.
                if (retryCount < 3) {
                    retryCount++;
                    fetchSignatureAndJoin();
                } else {
                    AppUtils.showToast("连接错误(" + code + ")");
                    ((Activity) view.getmContext()).finish();
                }
            }

            @Override
            public void onSuccess(Object response) {
                //加入房间
                SignatureModel model = (SignatureModel) response;
                // joinRoom gets this signature with roomId and roomToken from onRoomInfo, which
                // are still null if that callback has not come yet.
                signature = model.getData().getSignature();
                view.showLoading("正在创建通话");
                JoinRoomParams params = new JoinRoomParams();
                params.uid = userLoginId;
                params.bizName = "YOUR_BIZ_NAME";
                params.signature = signature;
                params.roomId = roomId;
                params.rtoken = roomToken;
                params.envType = 0;
                rtcEngine.joinRoom(params);
            }
        });
    }

    /**
     * @desc 离开或结束通话
     */
    public void exitCall() {
        // A call-over notice is sent only when no participant has entered; after joining, leaving
        // the room is enough. The activity is finished in both cases.
        if(!joined){
            callManager.sendCallOver(partyId, orderId, roomId, callRecordId, null);
        }
        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
        }
        ((Activity) view.getmContext()).finish();
    }


    /**
     * 离开页面
     *
     * @param leaveState 是否离开页面
     */
    public void sendLeavePageState(boolean leaveState) {
        // Sent only while sharing, because the leavePage handler in imListener only changes
        // shared-screen visibility; for example, leaveState true sends isLeavePage 1.
        if (screenSharing) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "leavePage");
            jsonObject.put("isLeavePage", leaveState ? 1 : 0);
            Msg4Send msg4Send = new Msg4Send();
            msg4Send.msg = jsonObject.toJSONString();
            rtcEngine.sendMessage(msg4Send);
        }

    }

    /**
     *
     * 声音开关
     */
    public volatile boolean audioEnabled = true;
    /**
     * One toggle covers both directions: muting silences all remote audio and sets the local
     * source to AUDIO_SOURCE_NULL, while unmuting restores remote audio and the mic. The flag
     * flips afterwards, and the view gets the new value.
     */
    public void toggleMic() {
        if (audioEnabled) {
            rtcEngine.muteAllRemoteAudio(true);
            LocalAudioInfo localAudioInfo = new LocalAudioInfo();
            localAudioInfo.audioSource = PublishAudioSource.AUDIO_SOURCE_NULL;
            rtcEngine.muteLocalAudio(localAudioInfo, true);
        } else {
            rtcEngine.muteAllRemoteAudio(false);
            LocalAudioInfo localAudioInfo = new LocalAudioInfo();
            localAudioInfo.audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
            rtcEngine.muteLocalAudio(localAudioInfo, false);
        }
        audioEnabled = !audioEnabled;
        view.setAudioOpen(audioEnabled);
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Refused while sharing the screen, since switchShareScreen(false) has unpublished the
        // camera; a null engine is ignored.
        if (screenSharing) {
            AppUtils.showToast("当前无法切换摄像头");
            return;
        }
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }
}
