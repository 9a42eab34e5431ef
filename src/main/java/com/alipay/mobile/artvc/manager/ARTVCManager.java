/*
 * setSignalSender must be called first. It builds the client and the audio manager and wires in
 * the listener and cpuMonitor. Every method that calls into the client dereferences client, so
 * calling one earlier fails. createRoom, joinRoom and joinCode start the monitors before calling
 * the client, and leaveRoom stops them before the client leaves. Most other methods forward
 * straight to the client. enableSpeaker and currentState also report the audio route to the
 * listener as 1 for speaker and 0 for earpiece.
 */
package com.alipay.mobile.artvc.manager;

import android.content.Intent;

import com.alipay.mobile.artvc.client.AlipayRtcClient;
import com.alipay.mobile.artvc.client.AppRTVCAudioManager;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.monitor.InterruptMonitor;
import com.alipay.mobile.artvc.monitor.NetMonitor;
import com.alipay.mobile.artvc.monitor.UserLeaveHintMonitor;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.List;

/**
 * Owns the room client behind AlipayRtcEngine. The client is built with the first signal sender
 * and keeps its state when the sender changes. While in a room the manager watches the network,
 * phone interruptions and the app going to the background, and reports them to the listener.
 */
public class ARTVCManager {
    /**
     * Log tag used by onUserLeaveOrReturn.
     */
    public static final String TAG = "ARTVCManager";
    /** onCommonEvent code for an interruption; the message names its InterruptMonitor type. */
    public static final int EVENT_INTERRUPT = 1;

    /**
     * Receives both the client's events, since it is set as the client's listener, and the events
     * this manager raises itself.
     */
    public final ARTVCEventListener listener;
    /**
     * One instance for the manager's life. It is handed to the client when the client is built.
     */
    public final CpuMonitor cpuMonitor = new CpuMonitor();
    public AppRTVCAudioManager audioManager;
    public AlipayRtcClient client;
    public NetMonitor netMonitor;
    public InterruptMonitor interruptMonitor;
    public UserLeaveHintMonitor userLeaveHintMonitor;
    /**
     * Starts true, matching AppRTVCAudioManager's SPEAKER_PHONE default. Only enableSpeaker
     * changes it.
     */
    public boolean speakerOn = true;

    public ARTVCManager(ARTVCEventListener listener) {
        this.listener = listener;
    }

    /**
     * Example: called with sender A, then with sender B. The first call builds one client around
     * A; the second only calls updateSignalSender(B) on that same client.
     */
    public void setSignalSender(SignalSender signalSender) {
        if (client == null) {
            // If ContextUtility has no context yet, the audio manager holds no system AudioManager
            // and speaker switching there only records the choice.
            audioManager = new AppRTVCAudioManager(ContextUtility.getContext());
            client = new AlipayRtcClient(signalSender, audioManager);
            client.setEventListener(listener);
            client.setCpuMonitor(cpuMonitor);
        } else {
            client.updateSignalSender(signalSender);
        }
    }

    /** Tells the listener the network type and audio route now. */
    public void currentState() {
        listener.onCurrentNetworkType(AppCommonUtility.getCurrentState(ContextUtility.getContext()));
        // Same 1/0 mapping as enableSpeaker.
        listener.onCurrentAudioPlayoutMode(speakerOn ? 1 : 0);
    }

    private void startMonitors() {
        // A non-null netMonitor marks the monitors as running, so a second create or join does not
        // start duplicates. Without a context, nothing starts, and stopMonitors later does
        // nothing.
        if (netMonitor != null || ContextUtility.getContext() == null) {
            return;
        }
        netMonitor = new NetMonitor(ContextUtility.getContext(), new NetMonitor.APNetChangeListener() {
            @Override
            public void onNetWorkChanged(int state) {
                listener.onCurrentNetworkType(state);
            }
        });
        interruptMonitor = new InterruptMonitor();
        interruptMonitor.setListener(new InterruptMonitor.APInterruptListener() {
            @Override
            public void onInterrupt(int type) {
                // Example: type 2 gives the message "interrupt 2" with a null extra.
                listener.onCommonEvent(EVENT_INTERRUPT, "interrupt " + type, null);
            }
        });
        userLeaveHintMonitor = new UserLeaveHintMonitor();
        userLeaveHintMonitor.setListener(new UserLeaveHintMonitor.APUserLeaveHintListener() {
            @Override
            public void onUserLeaveOrReturn(int hidden) {
                // Qualified this, to reach the outer method from inside the anonymous listener.
                ARTVCManager.this.onUserLeaveOrReturn(hidden);
            }
        });
        // All three monitors are built and given listeners before any of them is started.
        netMonitor.startMonitor();
        interruptMonitor.startMonitor();
        userLeaveHintMonitor.startMonitor();
    }

    private void stopMonitors() {
        // Checking netMonitor alone is enough, because startMonitors sets all three together.
        // Clearing the fields afterwards lets the next room start the monitors again.
        if (netMonitor != null) {
            netMonitor.stopMonitor();
            interruptMonitor.stopMonitor();
            userLeaveHintMonitor.stopMonitor();
            netMonitor = null;
            interruptMonitor = null;
            userLeaveHintMonitor = null;
        }
    }

    public void createRoom(CreateRoomParams params) {
        // Monitors start before the client request. Repeated calls start them only once.
        startMonitors();
        client.createRoom(params);
    }

    public void joinRoom(JoinRoomParams params) {
        startMonitors();
        client.joinRoom(params);
    }

    public void joinCode(String code) {
        startMonitors();
        client.joinCode(code);
    }

    public void leaveRoom() {
        // Monitors stop before the client leaves, even if no room was entered.
        stopMonitors();
        client.leaveRoom();
    }

    /** Back from the background the camera preview is resumed; leaving only logs. */
    public void onUserLeaveOrReturn(int hidden) {
        Log.I(TAG, "onUserLeaveOrReturn " + hidden);
        if (hidden == UserLeaveHintMonitor.USER_RETURN) {
            client.onResume();
        }
    }

    public void enableSpeaker(boolean enable) {
        speakerOn = enable;
        // The client is switched first; then the listener hears the new mode as 1 or 0.
        client.enalbeSpeaker(enable);
        listener.onCurrentAudioPlayoutMode(enable ? 1 : 0);
    }

    public void doRegister(DeviceRegisterReq req) { client.doRegister(req); }
    public String invite(InviteParams params) { return client.invite(params); }
    public void replyInvite(ReplyOfInviteParam param) { client.replyInvite(param); }
    public void publish(PublishConfig config) { client.publish(config); }
    public void unpublish(UnpublishConfig config) { client.unpublish(config); }
    public void subscribe(SubscribeConfig config) { client.subscribe(config); }
    public void unsubscribe(UnsubscribeConfig config) { client.unsubscribe(config); }
    public void setAutoPublishConfig(PublishConfig config) { client.setAutoPublishConfig(config); }
    public PublishConfig getCurrentAutoPublishConfig() { return client.getCurrentAutoPublishConfig(); }
    /**
     * Both flags go to the client together in one setAutoPubSub call.
     */
    public void setAutoPublishSubscribe(boolean publish, boolean subscribe) { client.setAutoPubSub(publish, subscribe); }
    public boolean isAutoPublish() { return client.isAutoPublish(); }
    public boolean isAutoSubscribe() { return client.isAutoSubscribe(); }
    public boolean isPreviewStarted(PublishVideoSource source) { return client.isPreviewStarted(source); }
    /**
     * Returns whatever list getRemoteParticipants gives, without copying it here.
     */
    public List<ParticipantInfo> getRemoteUsers() { return client.getRemoteParticipants(); }
    public void muteLocalAudio(LocalAudioInfo info, boolean enable) { client.muteLocalAudio(info, enable); }
    public void muteLocalVideo(LocalVideoInfo info, boolean enable) { client.muteLocalVideo(info, enable); }
    public void muteRemoteAudio(RemoteAudioInfo info, boolean enable) { client.muteRemoteAudio(info, enable); }
    public void muteRemoteVideo(RemoteVideoInfo info, boolean enable) { client.muteRemoteVideo(info, enable); }
    public void muteAllLocalAudio(boolean enable) { client.muteAllLocalAudio(enable); }
    public void muteAllLocalVideo(boolean enable) { client.muteAllLocalVideo(enable); }
    public void muteAllRemoteAudio(boolean enable) { client.muteAllRemoteAudio(enable); }
    public void muteAllRemoteVideo(boolean enable) { client.muteAllRemoteVideo(enable); }
    public void startCameraPreview() { client.startCameraPreview(); }
    public void stopPreview() { client.stopPreview(); }
    public void switchCamera() { client.switchCamera(); }
    public void snapshot(FeedInfo feedInfo) { client.snapshot(feedInfo); }
    public void sendMessage(Msg4Send msg) { client.sendMessage(msg); }
    public void pushCustomVideoData(byte[] data, int width, int height, int rotation) { client.pushCustomVideoData(data, width, height, rotation); }
    /**
     * Each call wraps the given interface in a new ReportManager and replaces the client's current
     * one.
     */
    public void setReportInterface(ReportInterface reportInterface) { client.setReportManager(new ReportManager(reportInterface)); }
    public void updateVideoProfile(VideoProfile profile, int maxBitrate, PublishVideoSource source) { client.updateVideoProfile(profile, maxBitrate, source); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { client.onRequestPermissionsResult(requestCode, permissions, grantResults); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { client.onActivityResult(requestCode, resultCode, data); }
}
