package com.alipay.mobile.artvc.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.VideoFormat;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Live client, you can use this client to publish stream or subscribe stream.
 *
 * 直播 客户端实体，您可以使用它进行推流与拉流操作。
 */
public class AlipayRtcClient {
    /**
     * All publish, subscribe, reply and message signals go out through this sender.
     */
    public SignalSender signalSender;

    public Handler handler;

    /**
     * This field is volatile, so a session id written on another thread is seen by the next
     * request built here.
     */
    public volatile String currentSessionId;

    public String uid;

    public boolean isCreateOrJoin = false;

    public boolean autoPublish = true;

    public boolean autoSubscribe = true;

    public PublishConfig autoPublishConfig = new PublishConfig();

    public PublishConfig currentPublishConfig;

    public PublishConfig screenSharedPublishConfig;

    public CpuMonitor cpuMonitor;

    public final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<>();

    public AlipayRtcClientEventListener eventListener = null;
    public ReportManager reportManager = null;
    public RoomReportInfo roomReportInfo = null;
    /**
     * These flags are set when a request with code 1024, 1025 or 1026 returns no permissions. Each
     * is cleared when its action runs again.
     */
    public boolean previewPermissionRequestSuspended = false;
    public boolean publishPermissionRequestSuspended = false;
    public boolean photoStatePermissionRequestSuspended = false;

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
        // An empty permissions array is taken to mean the request was interrupted rather than
        // answered. The matching flag is set so that the blocked action runs again when the next
        // non-empty result arrives.
        if (permissions != null && permissions.length == 0) {
            Log.W("AlipayRtcClient", "onRequestPermissionsResult suspended!");
            if (requestCode == 1024) {
                previewPermissionRequestSuspended = true;
            } else if (requestCode == 1025) {
                publishPermissionRequestSuspended = true;
            } else if (requestCode == 1026) {
                photoStatePermissionRequestSuspended = true;
            }
        } else if (permissions != null && permissions.length > 0) {
            if (requestCode == 1024) {
                for (int i = 0; i < permissions.length; ++i) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            notifyError(-104, "no camera permission");
                        } else {
                            startCameraPreview();
                        }
                    }
                }
            } else if (requestCode == 1025) {
                for (int i = 0; i < permissions.length; ++i) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            notifyError(-104, "no camera permission");
                        } else {
                            // publishInner asks for one permission per request, so a result with
                            // code 1025 holds either the camera or the mic. Granting the mic runs
                            // publishInner again, and that call then asks for the camera if it is
                            // still missing.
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
            } else if (requestCode == 1026) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    notifyError(-106, "no READ_PHONE_STATE permission");
                    return;
                }
            }
            // After any non-empty result, actions left by earlier interrupted requests run again.
            // Preview and publish clear their own flags on entry, while the phone-state flag is
            // cleared here before it is requested again. A denied phone-state result returns
            // above, so these retries are skipped in that case.
            if (previewPermissionRequestSuspended) {
                startCameraPreview();
            }
            if (publishPermissionRequestSuspended) {
                publishInner(currentPublishConfig);
            }
            if (photoStatePermissionRequestSuspended) {
                photoStatePermissionRequestSuspended = false;
                if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    // Below Android M there is no runtime request, so a missing permission is
                    // reported as an error instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requesetPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, 1026);
                    } else {
                        notifyError(-106, "no READ_PHONE_STATE permission");
                    }
                }
            }
        } else {
            Log.E("AlipayRtcClient", "onRequestPermissionsResult error with permissions == null");
        }
    }

    public void onResume() {
        Log.I("AlipayRtcClient", "onResume");
        // Only the camera stream is resumed; streams from other sources are left as they are.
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
            // The screen config is kept because the capture consent comes back through an activity
            // result tagged 1027, not through this call. The cast requires the stored context to
            // be an Activity, or it throws ClassCastException.
            screenSharedPublishConfig = publishConfig;
            MediaProjectionManager mProjectionManager = (MediaProjectionManager) ContextUtility.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            ((Activity)ContextUtility.getContext()).startActivityForResult(mProjectionManager.createScreenCaptureIntent(),
                    1027);
        } else {
            publishInner(publishConfig);
        }
    }

    public void publishInner(PublishConfig publishConfig) {
        Log.I("AlipayRtcClient", "publishInner, " + publishConfig);

        // check publish config
        if (!checkPublicshConfig(publishConfig)) {
            return;
        }

        currentPublishConfig = publishConfig;

        // camera source 和 custom source 都需要 check 权限，camera也需要更新AVConfig
        PeerConnectionHandler.AudioVideoFormat audioVideoFormat = new PeerConnectionHandler.AudioVideoFormat();
        // A NULL video source turns video off. Audio follows the same rule with AUDIO_SOURCE_NULL.
        audioVideoFormat.enableVideo = publishConfig.videoSource != PublishVideoSource.VIDEO_SOURCE_NULL;
        VideoFormat videoFormat;
        if (publishConfig.videoProfile == VideoProfile.PROFILE_CUSTOM) {
            videoFormat = new VideoFormat(VideoProfile.PROFILE_CUSTOM);
            videoFormat.videoWidth = publishConfig.videoCustomWidth;
            videoFormat.videoHeight = publishConfig.videoCustomHeight;
            videoFormat.fps = publishConfig.videoCustomFps;
            // A value of -1 means no custom maximum bitrate was given, so one is derived from
            // width, height and fps instead.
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

        // This is cleared on every attempt and is set again only by an empty permission result for
        // code 1025.
        publishPermissionRequestSuspended = false;
        // Audio is checked before video. When both are missing, publishing takes two permission
        // rounds, and each round returns early so that nothing is signalled without permission.
        if (audioVideoFormat.enableAudio && !AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            Log.D("AlipayRtcClient", "publishInner, request audio permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1025);
            } else {
                notifyError(-105, "no mic permission");
            }
            return;
        }
        if (audioVideoFormat.enableVideo) {
            if (!AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
                Log.D("AlipayRtcClient", "publishInner, request camera permission");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requesetPermission(new String[]{Manifest.permission.CAMERA}, 1025);
                } else {
                    notifyError(-104, "no camera permission");
                }
                return;
            }
        }

        // An existing stream for this source is looked up first. Only a stream created by this
        // call is stored at the end, so a reused entry is not added twice.
        boolean isNewPublisherInfo = false;
        StreamHandlerInfo streamHandlerInfo = findPublishStreamHandlerInfoFromVideoSource(publishConfig.videoSource);
        if (streamHandlerInfo == null) {
            isNewPublisherInfo = true;
        }

        // create peerconnection connection, chosen by the video source's position in its enum
        switch (publishConfig.videoSource.ordinal()) {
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

        streamHandlerInfo.publishConfig = publishConfig;

        // send signal
        PublishReqInfo publishReqInfo = new PublishReqInfo();
        publishReqInfo.sessionId = currentSessionId;
        // The tag is the video source's string form. For a local feed, snapshot maps feedInfo.tag
        // back to a source with StringToVideoSource.
        publishReqInfo.StreamTag = "" + publishConfig.videoSource;
        publishReqInfo.fps = audioVideoFormat.videoFps;
        publishReqInfo.maxBitrate = audioVideoFormat.videoBitrate;
        // This is sent as "WxH"; for example, 640 and 480 give "640x480".
        publishReqInfo.resolution = audioVideoFormat.videoWidth + "x" + audioVideoFormat.videoHeight;
        publishReqInfo.audioEnable = audioVideoFormat.enableAudio;
        publishReqInfo.videoEnable = audioVideoFormat.enableVideo;
        signalSender.publish(publishReqInfo);

        if (roomReportInfo != null) {
            PublishReportInfo publishReportInfo = roomReportInfo.setValuesToPublishReportInfo(new PublishReportInfo());
            publishReportInfo.videoEnable = audioVideoFormat.enableVideo ? 1 : 0;
            publishReportInfo.audioEnable = audioVideoFormat.enableAudio ? 1 : 0;
            publishReportInfo.fps = audioVideoFormat.videoFps;
            publishReportInfo.bitrate = audioVideoFormat.videoBitrate;
            publishReportInfo.resolution = "" + audioVideoFormat.videoWidth + "x" + audioVideoFormat.videoHeight;
            // This is the milliseconds since the room's begin timestamp, narrowed to int. For
            // example, a begin of 1000 and a current time of 3500 give 2500.
            publishReportInfo.publish = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            streamHandlerInfo.publishReportInfo = publishReportInfo;
        }

        // The timeout is scheduled only after the publish signal has gone out.
        sendPublishTimeoutMsg(publishConfig.timeout, streamHandlerInfo);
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
        // Only the stream with the custom video source receives pushed frames. Without one, frames
        // are ignored.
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
        Log.I("AlipayRtcClient", "releasePublishSource, " + streamHandlerInfo);
        if (streamHandlerInfo == null) {
            return;
        }
        // The entry is removed from the publish list before a camera preview is started again for
        // the camera source.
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
        // A null reply is answered with code 1, and a reply whose inviteTaskId is still in
        // progress is answered with code 3. Neither case sends a signal.
        if (replyInfo == null) {
            Log.E("AlipayRtcClient", "replyInvite failed, params = null");
            if (eventListener != null) {
                eventListener.onReplyResponse(null, 1, "params invalid, params = null!");
            }
            return;
        }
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
        replyOfInviteReqInfo.workspaceId = replyInfo.appid;
        replyOfInviteReqInfo.inviteTaskId = replyInfo.inviteTaskId;
        replyOfInviteReqInfo.audioEnable = replyInfo.enableAudio;
        replyOfInviteReqInfo.videoEnable = replyInfo.enableVideo;
        signalSender.replayOfInvite(replyOfInviteReqInfo);
        // The reply timeout is keyed by inviteTaskId and is scheduled after the reply signal.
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
        Log.I("AlipayRtcClient", "sendMessage, " + msg4Send);
        // Without a signal sender, the message is dropped with no callback.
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
        Log.I("AlipayRtcClient", "setAutoPublishConfig");
        // Only camera or null sources are accepted. Any other source is logged and the previous
        // config is kept.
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
        // Without a feed, or before a room is created or joined, the listener is called at once on
        // the caller's thread with a null bitmap.
        if (feedInfo == null || !isCreateOrJoin) {
            if (eventListener != null) {
                eventListener.onSnapShotComplete(null, feedInfo);
            }
            return;
        }
        // A null or empty uid means a local publish stream. The shot is posted to the handler, so
        // the callback arrives on the handler's thread. The given feed must equal the stored
        // feedInfo, or the bitmap stays null.
        if (feedInfo.uid == null || feedInfo.uid.length() == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PublishVideoSource source = StringToVideoSource(feedInfo.tag);
                    if (source == null) {
                        // An unknown or missing tag falls back to the camera stream.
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
        // This records whether a shot was posted. When no subscribed feed matches, the null
        // callback is made synchronously instead.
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
                // Only the first matching subscribed stream is captured.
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
        Log.I("AlipayRtcClient", "startCameraPreview");
        // This is cleared on every attempt and is set again only by an empty result for code 1024.
        previewPermissionRequestSuspended = false;
        if (!AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
            Log.D("AlipayRtcClient", "startCameraPreview, request permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requesetPermission(new String[]{Manifest.permission.CAMERA}, 1024);
            } else {
                notifyError(-104, "no camera permission");
            }
            return;
        }
        startCameraPreviewInner();
    }

    /**
     * Stop camera get frame.<br/>
     *
     * 停止摄像头预览。<br/>
     */
    public void stopPreview() {
        Log.I("AlipayRtcClient", "stopPreview");
        // Resources are released, but the entry stays in the publish list, unlike in
        // releasePublishSource.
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
        // Duplicates are detected by feedId. Only normal users receive the failure event; other
        // callers return silently.
        StreamHandlerInfo haveSubscribedInfo = findSubscribeStreamInfoForFeedId(subscribeConfig.info.feedId);
        if (haveSubscribedInfo != null) {
            if (isNormalUser(subscribeConfig.info.uid) && eventListener != null) {
                eventListener.onSubscribeEvent(subscribeConfig.info, SubscribeEventCode.SUBSCRIBE_FAIL
                        , "subscribe failed current feed is in subscribed status, please unsubscribe it and try again", null);
            }
            return;
        }

        SubscribeReqInfo subscribeReqInfo = new SubscribeReqInfo();
        subscribeReqInfo.feedId = subscribeConfig.info.feedId;
        subscribeReqInfo.sessionId = currentSessionId;
        subscribeReqInfo.audioEnable = subscribeConfig.options.recvAudio;
        subscribeReqInfo.videoEnable = subscribeConfig.options.recvVideo;
        // The signal is sent before the entry is added to the list, and the entry exists before
        // its timeout is scheduled.
        signalSender.subscribe(subscribeReqInfo);
        StreamHandlerInfo streamHandlerInfo = new StreamHandlerInfo();
        streamHandlerInfo.feedInfo = subscribeConfig.info;
        streamHandlerInfo.subscribeConfig = subscribeConfig;
        // Additions to the subscriber list lock on the list itself.
        synchronized (subscriberStreamHandlerInfos) {
            subscriberStreamHandlerInfos.add(streamHandlerInfo);
        }

        if (roomReportInfo != null) {
            SubscribeReportInfo subscribeReportInfo = new SubscribeReportInfo();
            subscribeReportInfo.feedId = subscribeConfig.info.feedId;
            // feedId is written both before and after the room values are copied in, so the
            // config's feedId is what remains afterwards.
            subscribeReportInfo = roomReportInfo.setValuesToSubscribeReportInfo(subscribeReportInfo);
            if (subscribeConfig.options != null) {
                subscribeReportInfo.recvVideo = subscribeConfig.options.recvVideo ? 1 : 0;
                subscribeReportInfo.recvAudio = subscribeConfig.options.recvAudio ? 1 : 0;
            }
            subscribeReportInfo.feedId = subscribeConfig.info.feedId;
            subscribeReportInfo.subscribe = (int) (System.currentTimeMillis() - roomReportInfo.beginTimestamp);
            streamHandlerInfo.subscribeReportInfo = subscribeReportInfo;
        }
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
        // Without a camera stream or its handler, nothing happens.
        StreamHandlerInfo videoSourcePublishInfo = findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
        if (videoSourcePublishInfo != null && videoSourcePublishInfo.handler != null) {
            videoSourcePublishInfo.handler.switchCamera();
        }
    }

}
