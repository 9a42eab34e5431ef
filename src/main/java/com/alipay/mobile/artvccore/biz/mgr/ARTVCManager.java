/*
 * A lazily created singleton whose two flags gate every request. Nothing is sent without a signal
 * sender, and invites, calls, call replies and text messages also need sessionAlive. sessionAlive
 * and callAlive are set as soon as a request goes out, without waiting for the server's reply, and
 * the exit methods clear them. setSignalSender must therefore come before createSession or
 * joinSession; otherwise those send nothing and everything that needs a session is skipped too.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import alipay.webrtc.voiceengine.WebRtcAudioRecord;

import com.alipay.mobile.artvccore.api.APCallListener;
import com.alipay.mobile.artvccore.api.APCalleeInfo;
import com.alipay.mobile.artvccore.api.APCallerInfo;
import com.alipay.mobile.artvccore.api.APSessionInviteListener;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageSendInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.widget.ARTVCView;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

import java.util.List;

/**
 * The session layer's call state, behind ARTVCEngine: who the user is, the signal sender and
 * listeners, whether a session or call is up, and the local mic, speaker and camera switches.
 * Session requests go out through the signal sender; replies come back through
 * SignalReceiverManager.
 */
public class ARTVCManager {
    public static final String TAG = "ARTVCManager";
    /** Why the last call ended, set by ARTVCEngine before it exits. */
    public static String AVCallExitType = "";

    /**
     * The field is volatile so that the double-checked creation in getInstance hands a fully built
     * object to other threads.
     */
    private static volatile ARTVCManager instance;

    public BaseCallInfo userInfo;
    public SignalSender signalSender;
    public APCallListener callListener;
    public APSessionInviteListener inviteListener;
    public boolean sessionAlive;
    public boolean callAlive;
    public boolean cameraEnabled = true;
    public boolean micMuted;
    public boolean speakerOn = true;
    public boolean paused;
    public ARTVCView localView;
    public ARTVCView remoteView;

    public static ARTVCManager getInstance() {
        if (instance == null) {
            synchronized (ARTVCManager.class) {
                if (instance == null) {
                    instance = new ARTVCManager();
                }
            }
        }
        return instance;
    }

    /**
     * createSession and joinSession later overwrite this with their caller or callee info.
     */
    public void initUserInfo(BaseCallInfo info) {
        userInfo = info;
    }

    /**
     * Registers SignalReceiverManager's instance with the sender so that server replies reach it.
     * A null sender leaves none, so every request method sends nothing.
     */
    public void setSignalSender(SignalSender sender) {
        signalSender = sender;
        if (sender != null) {
            sender.setSignalReceiver(SignalReceiverManager.getInstance());
        }
    }

    public void setCallListener(APCallListener listener) {
        callListener = listener;
    }

    public void setInviteListener(APSessionInviteListener listener) {
        inviteListener = listener;
    }

    /**
     * userInfo is replaced even when no sender is set, but sessionAlive turns true only if the
     * request was handed to a sender.
     */
    public void createSession(APCallerInfo callerInfo, List<Integer> videoProfile, Bundle bundle) {
        userInfo = callerInfo;
        if (signalSender != null) {
            signalSender.createSession(new CreateSessionReqInfo());
            sessionAlive = true;
        }
    }

    public void joinSession(APCalleeInfo calleeInfo, List<Integer> videoProfile, Bundle bundle) {
        userInfo = calleeInfo;
        if (signalSender != null) {
            signalSender.joinSession(new JoinSessionReqInfo());
            sessionAlive = true;
        }
    }

    /**
     * Creates a session first when none is up. For example, with a sender and no session this
     * sends createSession and then inviteToJoinSession; with no sender neither goes out, because
     * sessionAlive stays false. The first bundle goes to createSession and extra goes to the
     * invite.
     */
    public void invite(APCallerInfo callerInfo, String userId, Bundle bundle, List<Integer> videoProfile, Bundle extra) {
        if (!sessionAlive) {
            createSession(callerInfo, videoProfile, bundle);
        }
        invite(userId, extra);
    }

    public void invite(String userId, Bundle bundle) {
        if (signalSender != null && sessionAlive) {
            signalSender.inviteToJoinSession(new InviteToJoinSessionReqInfo());
        }
    }

    /**
     * Only ACCEPT joins the session; REFUSE, BUSY and TIMEOUT send nothing and change no state.
     */
    public void reply(APCalleeInfo calleeInfo, FunctionBaseInfo.CallReplyType replyType, Bundle bundle) {
        if (replyType == FunctionBaseInfo.CallReplyType.ACCEPT) {
            joinSession(calleeInfo, null, bundle);
        }
    }

    public void createAVCall(FunctionBaseInfo.FunctionType type, List<Integer> videoProfile, Bundle bundle) {
        if (signalSender != null && sessionAlive) {
            signalSender.createFunctionCall(new CreateFunctionCallReqInfo());
            callAlive = true;
        }
    }

    /**
     * callAlive follows the reply: ACCEPT sets it, and any other reply clears it, even if a call
     * was up.
     */
    public void replyAVCall(FunctionBaseInfo.CallReplyType replyType, Bundle bundle) {
        if (signalSender != null && sessionAlive) {
            signalSender.replyFunctionCall(new ReplyFunctionCallReqInfo());
            callAlive = replyType == FunctionBaseInfo.CallReplyType.ACCEPT;
        }
    }

    /**
     * Order matters here: createSession sets sessionAlive, which createAVCall checks. The call
     * type is always VIDEO.
     */
    public void makeCall(APCallerInfo callerInfo, APCallListener listener, Bundle bundle) {
        setCallListener(listener);
        createSession(callerInfo, null, bundle);
        createAVCall(FunctionBaseInfo.FunctionType.VIDEO, null, bundle);
    }

    /**
     * Joins, then accepts; the accept goes out only if the join set sessionAlive.
     */
    public void joinCall(APCalleeInfo calleeInfo, APCallListener listener, Bundle bundle) {
        setCallListener(listener);
        joinSession(calleeInfo, null, bundle);
        replyAVCall(FunctionBaseInfo.CallReplyType.ACCEPT, bundle);
    }

    /**
     * callAlive is cleared whether or not the server is told, so local state ends even without a
     * sender. The exit reason is only logged here.
     */
    public void exitAVCall(boolean notifyServer) {
        Log.D(TAG, "exitAVCall, type = " + AVCallExitType);
        if (callAlive && notifyServer && signalSender != null) {
            signalSender.exitFunctionCall(new ExitFunctionCallReqInfo());
        }
        callAlive = false;
    }

    /**
     * Exits the call first, so the exit-function-call request goes out before the exit-session
     * request.
     */
    public void exitSession(boolean notifyServer) {
        exitAVCall(notifyServer);
        if (sessionAlive && notifyServer && signalSender != null) {
            signalSender.exitSession(new ExitSessionReqInfo());
        }
        sessionAlive = false;
    }

    public void sendTextMessage(TextMessage message) {
        if (signalSender != null && sessionAlive) {
            signalSender.sendMessage(new MessageSendInfo());
        }
    }

    /**
     * True while a session or a call is marked up; exitSession clears both.
     */
    public boolean isAlive() {
        return sessionAlive || callAlive;
    }

    public void setCameraEnabled(boolean enable) {
        cameraEnabled = enable;
    }

    /**
     * Keeps the flag for later reads and forwards it to the static WebRtcAudioRecord switch.
     */
    public void switchMicMute(boolean muted) {
        micMuted = muted;
        WebRtcAudioRecord.setMicrophoneMute(muted);
    }

    /**
     * speakerOn changes even when no application context is available; only the AudioManager is
     * left untouched in that case.
     */
    public void switchSpeaker(boolean enable) {
        speakerOn = enable;
        Context context = ContextUtils.getApplicationContext();
        if (context != null) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(enable);
        }
    }

    /**
     * Only logs; cameraEnabled and any capturer are left as they are.
     */
    public void switchCamera() {
        Log.D(TAG, "switchCamera");
    }

    public ARTVCView getLocalView() {
        return localView;
    }

    public ARTVCView getRemoteView() {
        return remoteView;
    }

    /**
     * onPause and onResume only flip paused.
     */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
