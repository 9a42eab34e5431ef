/*
 * Runs a one-to-one video call on the Alipay RTC engine and keeps the linked consultation order in
 * step with it. initFromIntent reads the order and call parameters from the launching intent. It
 * starts the engine with its callbacks delivered on a private HandlerThread, and any callback that
 * touches the view or remoteParticipant reposts that work to mainHandler. When the engine reports
 * room info, notifyRoomCreated pushes an invitation to the callee and starts publishing. A peer
 * entering, a peer leaving and the per-second countdown then drive hangUp, loadVideoOrder and
 * processOrder, which update the order over HTTP. destroy releases the dialogs, timers, engine and
 * thread.
 */
package app.push.call;

import app.api.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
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
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.model.response.DoctorVideoOrderResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.rtc.CallIOverHintActivity;
import com.telvimex.iih.rtc.RtcCallActivity;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import app.ui.dialog.NormalDialog;
import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.push.PushHandler;
import app.util.AppNavigator;
import app.util.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Nearly every field is public and is written both by the engine listeners and by the methods the
 * activity calls, so most of this class is shared state.
 */
public class RtcCallPresenter extends BasePresenter<CallView> {

    /**
     * One-second countdown created in initFromIntent only for fromType "doctorVedio"; it is
     * disposed before being recreated there and again in destroy.
     */
    public Disposable timerSubscription;
    /**
     * Set on the first tick below five minutes, so the low-time dialog is shown at most once per
     * presenter.
     */
    public boolean timeWarned;
    public NormalDialog timeWarnDialog;
    /**
     * Set once the time runs out, after which onTimerTick returns at once and never leaves the
     * room or reloads the order a second time.
     */
    public boolean callEnded;
    public NormalDialog orderConfirmDialog;
    public Disposable msgDisposable;
    /**
     * Millisecond bounds from the intent; onTimerTick moves startTime forward 1000 per tick, so
     * endTime - startTime is the time left.
     */
    public long startTime;
    public long endTime;
    public DoctorVideoOrderResponse videoOrder;
    public String fromType;
    public String partyId;
    public String phoneNumber;
    public String orderId;
    /**
     * Becomes true when the engine reports a remote participant; hangUp and toggleAudioMute branch
     * on it.
     */
    public boolean hasParticipant;
    public UserInfoResponse userInfo;
    /**
     * Once true, processOrder sends no further order-process requests.
     */
    public boolean orderCompleted;

    public RtcCallPresenter(CallView view) {
        super(view);
        // The push handler reuses the presenter's API client, and destroy clears its send listener
        // again.
        messageRepo = new PushHandler();
        messageRepo.apiClient = appApi;
        // Gson returns null for an empty string, so userInfo is null when no "userRawString" was
        // stored; notifyRoomCreated falls back to default texts in that case.
        userInfo = new Gson().fromJson(PrefsHelper.getInstance(view.getmContext().getApplicationContext()).preferences.getString("userRawString", ""), UserInfoResponse.class);
    }

    /**
     * Stops message and timer subscriptions and dismisses both dialogs before the base teardown,
     * then releases the RTC engine.
     */
    @Override
    public void destroy() {
        AppUtils.dispose(msgDisposable);
        if (orderConfirmDialog != null) {
            orderConfirmDialog.dismiss();
            orderConfirmDialog = null;
        }
        if (timeWarnDialog != null) {
            timeWarnDialog.dismiss();
            timeWarnDialog.dismiss();
            timeWarnDialog = null;
        }
        AppUtils.dispose(timerSubscription);
        super.destroy();
        // The engine leaves the room before it is destroyed, and its thread is quit only
        // afterwards, because engine callbacks are delivered through engineHandler on that thread.
        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
            rtcEngine.destroy();
        }
        if (engineThread != null) {
            engineThread.quit();
        }
        messageRepo.sendMsgListener = null;
        appApi = null;
    }

    //RTC
    // 收到音视频参与方入会
    public ParticipantInfo remoteParticipant = null;
    //WebRTC
    public String uid;
    /**
     * roomId and rtoken are filled in by onRoomInfo and then used by the push payload in
     * notifyRoomCreated and by joinRoom.
     */
    public String roomId;
    /**
     * Never assigned in this class, so joinRoom passes null.
     */
    public String signature = null;
    public String rtoken;
    /**
     * The peer's screen-sharing state, taken from the "shareState" message in imListener.
     */
    public boolean isSharingScreen;
    public AlipayRtcEngine rtcEngine;
    public HandlerThread engineThread = null;
    /**
     * Engine callbacks run on this background thread, which is why the listeners post view updates
     * to mainHandler.
     */
    public Handler engineHandler;
    /**
     * Created with the no-argument Handler constructor in initFromIntent, so it is bound to the
     * looper of whichever thread calls that method.
     */
    public Handler mainHandler = null;
    //屏幕共享相关
    public boolean isCameraSource = true;
    /**
     * Built once in initFromIntent and reused by toggleScreenShare whenever the camera is
     * published again.
     */
    public PublishConfig publishConfig;

    // 本地发布配置---推流采集来源
    public boolean useDefaultProfile = true; // 默认profile/自定义profile
    /**
     * Among presets, exactly 15 picks the 15 fps profiles and any other value picks the 30 fps
     * ones; the custom path passes the number through unchanged.
     */
    public int frameRate = 30; // 帧率
    /**
     * Only 0 to 3 are mapped (720p, 540p, 360p, 1080p); any other value leaves the profile or
     * custom size unset.
     */
    public int resolutionLevel = 0; // 分辨率级别
    public int maxBitrate = 0; // 可选.最大码率，默认0

    // 需要申请的权限
    public String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE"};

    // 音频开关状态
    public volatile boolean remoteAudioMuted = true;

    public IAppApiIpml appApi = new IAppApiIpml();
    /**
     * Sends the call invitation push and the call-over message to the other party.
     */
    public PushHandler messageRepo;
    /**
     * Handles engine events on the engine thread; handlers that do nothing are kept only because
     * the interface requires them.
     */
    public AlipayRtcEngineEventListener rtcEventListener = new AlipayRtcEngineEventListener() {
        @Override
        public void onBandwidthImportanceChangeNotify(boolean b, double importance, FeedInfo feedInfo) {
            // A true flag makes the engine's bandwidth notice show a weak-network toast; the
            // importance value is not used.
            if (b) {
                showText("当前网络较差");
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {

        }

        @Override
        public void onCameraPreviewInfo(ARTVCView artvcView) {
            if (artvcView != null) {
                // Null preview views are ignored; a real one is handed to the view on the main
                // thread.
                mainHandler.post(() -> mView.onCameraPreviewInfo(artvcView));
            }
        }

        @Override
        public void onCameraPreviewStop() {

        }

        @Override
        public void onCommonEvent(int i, String s, Bundle bundle) {
        }

        @Override
        public void onCurrentAudioPlayoutMode(int i) {
        }

        @Override
        public void onCurrentNetworkType(int i) {
        }

        @Override
        public void onEnterRoom(int i) {
        }

        @Override
        public void onError(int i, String s, Bundle bundle) {
            // The engine error code is embedded in the toast text.
            showText("连接错误（" + i + ")");
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
            replyOfInviteInfo.toString();
        }

        @Override
        public void onLeaveRoom(int i) {

        }

        @Override
        public void onParticipantsEnter(List<ParticipantInfo> participantInfoList) {
            // Only the first entry of the list is looked at, and it is stored only when no
            // participant is held yet, so later arrivals never replace the first one.
            mainHandler.post(() -> {
                for (ParticipantInfo participantInfo : participantInfoList) {
                    if (remoteParticipant == null) {
                        remoteParticipant = participantInfo;
                    }
                    break;
                }
                // 远方有人入会
                RtcCallActivity.callState = RtcCallActivity.CallState.CALLING;
                hasParticipant = true;
                // While the order is still "REQ_WAITING_VIDEO", the arrival is reported with
                // fromRemote true so the status advances without a forced reload.
                if (videoOrder != null && "REQ_WAITING_VIDEO".equals(videoOrder.getStatusId())) {
                    processOrder(false, true);
                }
                mView.onParticipantsEnter(participantInfoList);
            });
        }

        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> participantLeaveInfoList) {
            // Clears remoteParticipant only when a leaving uid matches it, but every leave event,
            // whatever its uid, ends the call with a toast and hangUp.
            mainHandler.post(() -> {
                for (ParticipantLeaveInfo participantLeaveInfo : participantLeaveInfoList) {
                    if (remoteParticipant != null && participantLeaveInfo.uid.equals(remoteParticipant.uid)) {
                        remoteParticipant = null;
                    }
                }
                // 提示通话结束并挂断
                showText("通话结束");
                hangUp();
            });
        }

        @Override
        public void onPublishEvent(PublishConfig publishConfig, PublishEventCode publishEventCode, String s, FeedInfo feedInfo) {
            if (publishEventCode.equals(PublishEventCode.PUBLISH_SUCCESS)) {

            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_FAIL)) {

            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_DISCONNECT)) {

            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_START)) {

            }

        }

        @Override
        public void onPublishNotify(FeedInfo feedInfo) {
            mainHandler.post(() -> {
                // Feeds are recorded only for the stored participant; onUnpublishNotify later
                // unsubscribes the first of them.
                if (remoteParticipant != null && remoteParticipant.uid.equals(feedInfo.uid)) {
                    remoteParticipant.feedList.add(feedInfo);
                }
            });
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport realTimeStatisticReport, FeedInfo feedInfo) {

        }

        @Override
        public void onRecordInfo(String s) {
        }

        @Override
        public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
            mainHandler.post(() -> {
                mView.onRemoteViewFirstFrame(feedInfo, artvcView);
                // 根据对方的屏幕共享与页面状态更新画面显示
                mView.setLocalVideoEnabled(isSharingScreen && !peerLeavePage);
            });
        }

        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView) {
            String log = "onRemoteViewStop: feedInfo = " + feedInfo;
        }

        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            // Valid room info is stored and announced on the main thread; null info means the call
            // could not be created, so the page is closed.
            if (roomInfo != null) {
                mainHandler.post(() -> {
                    roomId = roomInfo.roomId;
                    rtoken = roomInfo.rtoken;
                    // notify create
                    notifyRoomCreated();
                });
            } else {
                // 房间信息获取错误,直接退出当前页
                showText("通话创建失败,请重试");
                closeActivity();
            }


        }

        @Override
        public void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo) {

        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo) {

        }

        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String s, ARTVCView artvcView) {
            subscribeEventCode.ordinal();
            String log = "subscribe event, " + subscribeEventCode;
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String s) {
            feedInfo.toString();
            s.toString();
        }

        @Override
        public void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode publishEventCode, String s) {

        }

        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            feedInfo.toString();
            // This is posted to the main thread. Only the first stored feed is
            // unsubscribed, then the whole list is cleared.
            mainHandler.post(() -> {
                if (remoteParticipant != null && feedInfo.uid.equals(remoteParticipant.uid)) {
                    if (rtcEngine != null) {
                        UnsubscribeConfig unsubscribeConfig = new UnsubscribeConfig();
                        if (remoteParticipant != null && remoteParticipant.feedList.size() > 0) {
                            unsubscribeConfig.feedInfo = remoteParticipant.feedList.get(0);
                            rtcEngine.unsubscribe(unsubscribeConfig);
                        }
                    }
                    remoteParticipant.feedList.clear();
                }
            });
        }

        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode subscribeEventCode, String s) {
            String log = "unsubscribe evnet, " + subscribeEventCode;
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String s) {
            feedInfo.toString();
            s.toString();
        }
    };

    public AlipayRtcEngineCustomPublishListener customPublishListener = new AlipayRtcEngineCustomPublishListener() {
        @Override
        public void onCustomPublishPreviewFirstFrame(PublishVideoSource publishVideoSource) {
            String log = "onCustomPublishPreviewFirstFrame: " + publishVideoSource;
        }

        @Override
        public void onCustomPublishPreviewInfo(PublishVideoSource publishVideoSource, ARTVCView artvcView) {
            String log = "onCustomPublishPreviewInfo: " + publishVideoSource + ", " + artvcView;
            if (artvcView != null) {
                mainHandler.post(() -> mView.onCustomPublishPreviewInfo(publishVideoSource, artvcView));
            }
        }

        @Override
        public void onCustomPublishPreviewStop(PublishVideoSource publishVideoSource) {
            String log = "onCustomPublishPreviewStop: " + publishVideoSource;
        }
    };
    // 修改页面显示
    public boolean peerLeavePage;
    /**
     * Peer messages are JSON objects with a "type"; "leavePage" carries isLeavePage and
     * "shareState" carries isShareScreen, where 1 means true, and parse errors are swallowed by
     * the catch below.
     */
    public AlipayRtcEngineIMListener imListener = new AlipayRtcEngineIMListener() {
        @Override
        public void onMsgReceive(Msg4Receive msg4Receive) {
            msg4Receive.toString();
            if (TextUtils.isEmpty(msg4Receive.msg)) return;
            try {
                JSONObject jsonObject = JSON.parseObject(msg4Receive.msg);
                String type = jsonObject.getString("type");
                if (TextUtils.isEmpty("type")) return;
                // A missing "type" makes the switch on a null string throw, which the catch
                // ignores; types other than the two below fall through with no effect.
                switch (type) {
                    case "leavePage":
                        // For example {"type":"leavePage","isLeavePage":1} sets peerLeavePage, so
                        // local video is disabled whatever the sharing state.
                        peerLeavePage = jsonObject.getIntValue("isLeavePage") == 1;
                        boolean lp = peerLeavePage;
                        boolean ss = isSharingScreen;
                        // UI操作恢复到主线程执行
                        mainHandler.post(() -> {
                            // The lambda reads the fields when it runs on the main thread, so it
                            // sees their values at that time rather than at the time of posting.
                            mView.setLocalVideoEnabled(!peerLeavePage && isSharingScreen);
                        });
                        break;
                    case "shareState":
                        // A new sharing state also resets peerLeavePage, so a fresh share always
                        // shows local video again.
                        isSharingScreen = jsonObject.getIntValue("isShareScreen") == 1;
                        peerLeavePage = false;
                        mainHandler.post(() -> {
                            mView.setLocalVideoEnabled(isSharingScreen);
                        });
                        boolean l = peerLeavePage;
                        ss = isSharingScreen;
                        break;
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onMsgSend(int i, String s, long l) {
        }
    };

    /**
     * Must run before any method that uses rtcEngine, mainHandler or publishConfig, since all
     * three are created here.
     */
    public void initFromIntent(Intent intent) {
        videoOrder = (DoctorVideoOrderResponse) intent.getSerializableExtra("data");
        fromType = intent.getStringExtra("fromType");
        startTime = intent.getLongExtra("startTime", 0L);
        endTime = intent.getLongExtra("endTime", 0L);
        String partyId = intent.getStringExtra("partyId");
        String orderId = intent.getStringExtra("orderId");
        this.partyId = partyId;
        this.orderId = orderId;
        // Only calls opened with fromType "doctorVedio" get the countdown; ticks arrive on the
        // main thread and errors are only printed.
        if ("doctorVedio".equals(fromType)) {
            AppUtils.dispose(timerSubscription);
            timerSubscription = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerTick, Throwable::printStackTrace);
        }
        // rtc
        // 初始化线程
        engineThread = new HandlerThread("rtc_engine_event_handler_thread");
        // The thread must be started before getLooper can return its looper for engineHandler.
        engineThread.start();
        engineHandler = new Handler(engineThread.getLooper());
        mainHandler = new Handler();
        // 获取WebRTCEngine
        rtcEngine = AlipayRtcEngine.getInstance(mView.getmContext());
        rtcEngine.setRtcListenerAndHandler(rtcEventListener, engineHandler);
        // 自定义推流采集来源监听
        rtcEngine.setCustomPublishListener(customPublishListener);
        // 自动发布与自动订阅
        boolean autoPub = false;
        boolean autoSub = true;
        // Remote feeds are subscribed automatically, while local publishing is done explicitly
        // through publish calls in toggleScreenShare.
        rtcEngine.setAutoPublishSubscribe(autoPub, autoSub);
        // IM监听
        rtcEngine.setImListener(imListener);
        // 权限校验
        Context ac = mView.getmContext().getApplicationContext().getApplicationContext();
        boolean needRequest = false;
        // Stops at the first permission whose check returns PERMISSION_DENIED; for example a
        // granted camera and denied microphone requests all three with request code 1024.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ac, permission) != PackageManager.PERMISSION_DENIED) continue;
            needRequest = true;
            break;
        }
        // The cast requires the view's context to be an Activity.
        if (needRequest) ActivityCompat.requestPermissions((Activity) mView.getmContext(), permissions, 1024);
        // intent参数
        intent.getIntExtra("type", 0);
        this.phoneNumber = intent.getStringExtra("phoneNumber");
        this.uid = intent.getStringExtra("uid");
        // 自定义推流采集
        publishConfig = new PublishConfig();
        // 本地推流采集来源
        publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        // With the defaults frameRate 30 and resolutionLevel 0, this selects PROFILE_720_1280P_30.
        if (useDefaultProfile) {
            // 常见默认分辨率
            if (frameRate == 15) {
                // 帧率 15
                if (resolutionLevel == 0) {
                    // 默认 720p	720*1280	15
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_15;
                } else if (resolutionLevel == 1) {
                    // 默认 540p	540*960		15
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_15;
                } else if (resolutionLevel == 2) {
                    // 默认 360p	360*640		15
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_15;
                } else if (resolutionLevel == 3) {
                    // 默认 1080p	1080*1920	15
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_15;
                }
            } else {
                // 帧率 30
                if (resolutionLevel == 0) {
                    // 默认 720p	720*1280	30
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_30;
                } else if (resolutionLevel == 1) {
                    // 默认 540p	540*960		30
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_30;
                } else if (resolutionLevel == 2) {
                    // 默认 360p	360*640		30
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_30;
                } else if (resolutionLevel == 3) {
                    // 默认 1080p	1080*1920	30
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_30;
                }
            }
        } else {
            // 自定义分辨率
            // 非默认分辨率 需要设置 PublishConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;
            publishConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;
            // For example resolutionLevel 2 yields 360 by 640 at frameRate fps with maxBitrate 0.
            publishConfig.videoCustomFps = frameRate;
            publishConfig.videoCustomMaxBitrate = maxBitrate; // 可选.最大码率，默认0
            if (resolutionLevel == 0) {
                // 720*1280
                publishConfig.videoCustomWidth = 720;
                publishConfig.videoCustomHeight = 1280;
            } else if (resolutionLevel == 1) {
                // 540*960
                publishConfig.videoCustomWidth = 540;
                publishConfig.videoCustomHeight = 960;
            } else if (resolutionLevel == 2) {
                // 360*640
                publishConfig.videoCustomWidth = 360;
                publishConfig.videoCustomHeight = 640;
            } else if (resolutionLevel == 3) {
                // 1080*1920
                publishConfig.videoCustomWidth = 1080;
                publishConfig.videoCustomHeight = 1920;
            }
        }
        // 发布前需要配置推流采集来源信息PublishConfig
        rtcEngine.configAutoPublish(publishConfig);
    }

    /**
     * Counts down by moving startTime forward, not by reading the clock, so the remaining time is
     * endTime - startTime after the ticks so far.
     */
    public void onTimerTick(Long aLong) throws Exception {
        if (callEnded) {
            return;
        }
        // At zero the view receives -1, the room is left and the order is reloaded with force
        // true; callEnded stops every later tick.
        if (startTime >= endTime) {
            // 当前通话时间已耗尽,强制退出通话.
            if (mView != null) {
                mView.updateCallDuration(-1);
            }
            if (rtcEngine != null) {
                rtcEngine.leaveRoom();
            }
            loadVideoOrder(true);
            callEnded = true;
        } else {
            long remaining = endTime - startTime;
            // Below five minutes the warning dialog appears once, and at ten seconds or less the
            // view also gets the remaining milliseconds on each tick.
            if (remaining < 5 * 60 * 1000) {
                if (remaining <= 10 * 1000) {
                    if (mView != null) {
                        mView.updateCallDuration(remaining);
                    }
                }
                if (!timeWarned) {
                    timeWarned = true;
                    if (timeWarnDialog == null) {
                        timeWarnDialog = new NormalDialog(mView.getmContext());
                    }
                    // Integer division plus one rounds up to whole minutes, for example 299000 ms
                    // gives 4 + 1 = 5 and 60000 ms gives 1 + 1 = 2.
                    long minute = remaining / (60 * 1000) + 1;
                    timeWarnDialog.contentView.setText("当前通话时长剩余不足" + (minute < 1 ? 1 : minute) + "分钟,清注意使用。");
                    timeWarnDialog.cancelView.setVisibility(View.GONE);
                    timeWarnDialog.sureView.setText("我已知晓");
                    timeWarnDialog.setCancelable(false);
                    timeWarnDialog.setSureListener(v -> {
                        timeWarnDialog.dismiss();
                    });
                    timeWarnDialog.show();
                }
            }
            startTime += 1000;
        }
    }

    // 在摄像头与屏幕共享之间切换发布源，并通知对方当前共享状态
    public void toggleScreenShare() {
        // Starting from true, the first call unpublishes the screen and publishes the camera, and
        // the next call swaps back, so the flag alternates on each call.
        if (isCameraSource) {
            // 取消共享屏幕
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            rtcEngine.unpublish(unpublishConfig);
            // 发布摄像头
            publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.publish(publishConfig);

            isCameraSource = false;

            // The view gets the button label for the next action.
            mView.onRoomJoined("分享\n屏幕");
        } else {
            // 取消发布摄像头
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.unpublish(unpublishConfig);
            // 发布屏幕
            PublishConfig publishConfig = new PublishConfig();
            publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;

            isCameraSource = true;

            rtcEngine.publish(publishConfig);
            mView.onRoomJoined("取消\n分享");
        }
        JSONObject jsonObject = new JSONObject();
        // After either branch the flag is true exactly when the screen was just published, and
        // that value is sent as isShareScreen.
        jsonObject.put("isShareScreen", isCameraSource ? 1 : 0);
        jsonObject.put("type", "shareState");
        Msg4Send msg4Send = new Msg4Send();
        msg4Send.msg = jsonObject.toJSONString();
        rtcEngine.sendMessage(msg4Send);
    }

    /**
     * Leaves the room first, then chooses how to close based on whether anyone ever joined and on
     * fromType.
     */
    public void hangUp() {
        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
        }
        if (hasParticipant) {
            if ("doctorVedio".equals(fromType)) {
                // With no view attached it returns without closing anything.
                if (mView == null) {
                    return;
                }
                if (orderConfirmDialog == null) {
                    orderConfirmDialog = new NormalDialog(mView.getmContext());
                }
                orderConfirmDialog.contentView.setText("是否问题已解决并确认已完成订单?");
                orderConfirmDialog.sureView.setText("已解决");
                orderConfirmDialog.cancelView.setText("未解决");
                orderConfirmDialog.setCancelable(false);
                // "Not resolved" closes the call straight away, while "resolved" reloads the order
                // with force false so processOrder posts its status.
                orderConfirmDialog.setCancelListener(v -> {
                    orderConfirmDialog.dismiss();
                    RtcCallActivity.callState = RtcCallActivity.CallState.CALL_OVER;
                    closeActivity();
                });
                orderConfirmDialog.setSureListener(v -> {
                    orderConfirmDialog.dismiss();
                    loadVideoOrder(false);
                });
                orderConfirmDialog.show();
                return;
            }

        } else {
            // Nobody joined, so a call-over message with the room and party ids tells the callee
            // the call has ended.
            messageRepo.sendCallOver(this.phoneNumber, null, roomId, partyId, null);
        }
        closeActivity();
    }

    /**
     * Uses the uid from the intent and the roomId and rtoken stored by onRoomInfo, so it only
     * works after those are set.
     */
    public void joinRoom() {
        JoinRoomParams joinRoomParams = new JoinRoomParams();
        joinRoomParams.uid = this.uid;
        joinRoomParams.bizName = "YOUR_BIZ_NAME";
        joinRoomParams.signature = this.signature;
        joinRoomParams.roomId = this.roomId;
        joinRoomParams.rtoken = this.rtoken;
        joinRoomParams.envType = 0;
        rtcEngine.joinRoom(joinRoomParams);
    }

    /**
     * Marks the call as over before finishing the activity and does nothing once the view is gone.
     */
    public final void closeActivity() {
        if (mView == null) {
            return;
        }
        RtcCallActivity.callState = RtcCallActivity.CallState.CALL_OVER;
        ((Activity) mView.getmContext()).finish();
    }

    /**
     * A forced, local call on an order already "ORDER_COMPLETED" marks it completed and opens the
     * call-over hint screen instead of sending a request.
     */
    public void processOrder(boolean force, boolean fromRemote) {
        if (!fromRemote && force) {
            if (videoOrder != null && "ORDER_COMPLETED".equals(videoOrder.getStatusId())) {
                orderCompleted = true;
                AppNavigator.startActivityThenFinishNoAnim(mView.getmContext(), CallIOverHintActivity.class);
                return;
            }
        }
        RequestParams p = new RequestParams();
        p.params.put("partyRole", HospitalApplication.userRoleType);
        p.params.put("reqOrdId", orderId);
        if (videoOrder != null) {
            p.params.put("statusId", videoOrder.getStatusId());
            p.params.put("partyName", videoOrder.getPartyNameProcess());
        }
        p.params.put("groupName", userInfo.getGroupName());
        p.params.put("partyImgUrl", userInfo.getUserPhoto());
        p.params.put("departmentId", userInfo.getDepartmentId());
        // Takes the first company's partyId, so the company list must not be empty.
        p.params.put("companyPartyId", userInfo.getCompanyList().get(0).getPartyId());
        if (!orderCompleted) {
            // CallOverCallback receives fromRemote and force so it can tell the remote-arrival,
            // expiry and manual-confirm paths apart.
            AppUtils.executeHttpRequest(netManager, new CallOverCallback(this, Constants.API.ORDER_PROCESS, fromRemote, force), p);
        }
    }

    /**
     * Fetches the current order by orderId behind a loading dialog, stores it, and hands force to
     * processOrder; any error closes the call.
     */
    public final void loadVideoOrder(boolean force) {
        RequestParams p = new RequestParams();
        p.params.put("reqOrdId", orderId);
        showDialog("正在加载");
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<DoctorVideoOrderResponse>(Constants.API.VIDEO_ORDER, mView) {
            @Override
            public void doSuccess(DoctorVideoOrderResponse response) {
                videoOrder = response;
                processOrder(force, false);
            }

            @Override
            public void onError(int status, String message) {
                super.onError(status, message);
                showText("状态更新失败");
                closeActivity();
            }
        }, p);
    }

    /**
     * Marks the call as WAITING and pushes a "call_create" invitation carrying the room
     * credentials, this device's push registration id and the caller's details.
     */
    public void notifyRoomCreated() {
        RtcCallActivity.callState = RtcCallActivity.CallState.WAITING;
        // 直接拨打
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("roomId", roomId);
        dataMap.put("rtoken", rtoken);
        dataMap.put("sourceUm", PushAgent.getInstance(mView.getmContext().getApplicationContext()).getRegistrationId());
        dataMap.put("userName", userInfo == null ? "来自用户的来电" : "来自" + userInfo.getFirstName() + "的来电");
        dataMap.put("event", "call_create");
        dataMap.put("time", String.valueOf(System.currentTimeMillis()));
        dataMap.put("userAvatar", userInfo == null ? "" : userInfo.getUserPhoto());
        dataMap.put("phoneNumber", userInfo == null ? "" : userInfo.getMobilePhone());
        dataMap.put("partyId", partyId);

        messageRepo.sendPushMessage(dataMap, phoneNumber, "msgContent", "message", "", partyId, new CallPushCallback(this));
        // Starting from the initial flag value, this first call publishes the camera.
        this.toggleScreenShare();
    }

    public void toggleAudioMute() {
        // Does nothing until a participant has joined.
        if (!hasParticipant) return;
        try {
            if (remoteAudioMuted) {
                // Mute 远方音频
                rtcEngine.muteAllRemoteAudio(true);
                // 停止本地采集(发布流)音频
                LocalAudioInfo localAudioInfo = new LocalAudioInfo();
                localAudioInfo.audioSource = PublishAudioSource.AUDIO_SOURCE_NULL;
                rtcEngine.muteLocalAudio(localAudioInfo, true);
            } else {
                // 恢复远方音频
                rtcEngine.muteAllRemoteAudio(false);
                // 恢复本地采集(发布流)音频
                LocalAudioInfo localAudioInfo = new LocalAudioInfo();
                localAudioInfo.audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
                rtcEngine.muteLocalAudio(localAudioInfo, false);
            }
            // The flag flips only after both engine calls return, so on an exception it keeps its
            // old value.
            remoteAudioMuted = !remoteAudioMuted;
            mView.setLocalAudioEnabled(remoteAudioMuted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchCamera() {
        // The camera can be switched only while the flag is false, which is the state in which
        // toggleScreenShare last published the camera.
        if (isCameraSource) {
            AppUtils.showToast("当前无法切换摄像头");
        } else {
            if (rtcEngine != null) {
                rtcEngine.switchCamera();
            }
        }
    }

    public void onWaitTimeout(Long aLong) throws Exception {
        // Only the tick with value 59 is acted on, and only if the engine then reports no remote
        // users.
        if (aLong == 59) {
            if (rtcEngine != null && AppUtils.isNullOrEmpty(rtcEngine.getRemoteUsers())) {
                hangUp();
                showText("对方无应答");
                closeActivity();
            }
        }
    }

    public void notifyLeavePage(boolean isLeavePage) {
        // The leave-page notice is sent only while the flag is true, which is the state in which
        // the screen is published.
        if (isCameraSource) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "leavePage");
            jsonObject.put("isLeavePage", isLeavePage ? 1 : 0);
            Msg4Send msg4Send = new Msg4Send();
            msg4Send.msg = jsonObject.toJSONString();
            rtcEngine.sendMessage(msg4Send);
        }
    }

    public void onShareClicked() {
        toggleScreenShare();
    }
}
