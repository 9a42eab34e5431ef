/*
 * Every change to the descriptions and to the closed state runs as a task on one single-thread
 * executor, so those steps happen in call order. createPeerConnectionFactory must come first:
 * until it stores params and events, descriptions carry no media lines and events are dropped. The
 * other setters write their fields directly on the caller's thread. After close shuts the executor
 * down, each method that queues work returns at once.
 */
package com.alipay.mobile.artvccore.biz.client;

import android.content.Context;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.EglBase;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoRenderer;
import alipay.webrtc.VideoSink;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One peer connection. The native engine is not on this host, so the connection is a stand-in
 * that keeps the offer/answer order of a real one: createOffer and createAnswer hand a local
 * description to the events, and once both descriptions are set the connection reports ICE
 * connected; close reports it closed. No media flows. Events come on the client's own thread.
 */
public class PeerConnectionClient {
    public static final String TAG = "PeerConnectionClient";

    /**
     * The class itself calls only onLocalDescription, onIceConnected and onPeerConnectionClosed,
     * and onIceConnected fires at most once per client.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        void onIceConnected();
        void onIceDisconnected();
        void onPeerConnectionClosed();
        void onPeerConnectionStatsReady(StatsReport[] reports);
        void onPeerConnectionError(String description);
    }

    /**
     * All fields are final except the four send and receive flags and useFrontCamera, which can
     * change after construction. createLocalDescription reads the send and receive flags when its
     * task runs, so a change made before then shows in the next description.
     */
    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final boolean tracing;
        public final int videoWidth;
        public final int videoHeight;
        public final int screenWidth;
        public final int screenHeight;
        public final int videoFps;
        public final int videoMaxBitrate;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        public final boolean videoFlexfecEnabled;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean aecDump;
        public final boolean saveInputAudioToFile;
        public final boolean useOpenSLES;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInAGC;
        public final boolean disableBuiltInNS;
        public final boolean enableLevelControl;
        public final boolean disableWebRtcAGCAndHPF;
        public final boolean enableRtcEventLog;
        public final Object dataChannelParameters;
        public boolean videoSend;
        public boolean videoRecv;
        public boolean audioSend;
        public boolean audioRecv;
        public boolean useFrontCamera;
        public final boolean loopback;

        public PeerConnectionParameters(boolean videoCallEnabled, boolean tracing, int videoWidth, int videoHeight,
                int screenWidth, int screenHeight, int videoFps, int videoMaxBitrate, String videoCodec,
                boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled, int audioStartBitrate, String audioCodec,
                boolean noAudioProcessing, boolean aecDump, boolean saveInputAudioToFile, boolean useOpenSLES,
                boolean disableBuiltInAEC, boolean disableBuiltInAGC, boolean disableBuiltInNS, boolean enableLevelControl,
                boolean disableWebRtcAGCAndHPF, boolean enableRtcEventLog, Object dataChannelParameters,
                boolean videoSend, boolean videoRecv, boolean audioSend, boolean audioRecv, boolean useFrontCamera,
                boolean loopback) {
            this.videoCallEnabled = videoCallEnabled;
            this.tracing = tracing;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.videoFps = videoFps;
            this.videoMaxBitrate = videoMaxBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.videoFlexfecEnabled = videoFlexfecEnabled;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.aecDump = aecDump;
            this.saveInputAudioToFile = saveInputAudioToFile;
            this.useOpenSLES = useOpenSLES;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInAGC = disableBuiltInAGC;
            this.disableBuiltInNS = disableBuiltInNS;
            this.enableLevelControl = enableLevelControl;
            this.disableWebRtcAGCAndHPF = disableWebRtcAGCAndHPF;
            this.enableRtcEventLog = enableRtcEventLog;
            this.dataChannelParameters = dataChannelParameters;
            this.videoSend = videoSend;
            this.videoRecv = videoRecv;
            this.audioSend = audioSend;
            this.audioRecv = audioRecv;
            this.useFrontCamera = useFrontCamera;
            this.loopback = loopback;
        }

        /**
         * Builds a new instance with the same values, so changing a mutable flag on the copy
         * leaves the original alone; dataChannelParameters is the same object reference in both.
         */
        public PeerConnectionParameters copy() {
            return new PeerConnectionParameters(videoCallEnabled, tracing, videoWidth, videoHeight, screenWidth,
                    screenHeight, videoFps, videoMaxBitrate, videoCodec, videoCodecHwAcceleration, videoFlexfecEnabled,
                    audioStartBitrate, audioCodec, noAudioProcessing, aecDump, saveInputAudioToFile, useOpenSLES,
                    disableBuiltInAEC, disableBuiltInAGC, disableBuiltInNS, enableLevelControl, disableWebRtcAGCAndHPF,
                    enableRtcEventLog, dataChannelParameters, videoSend, videoRecv, audioSend, audioRecv, useFrontCamera,
                    loopback);
        }
    }

    public final Context context;
    public final EglBase eglBase;
    /**
     * This single thread runs the description, remote-description and close tasks in submission
     * order, and close shuts it down for good.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public PeerConnectionParameters params;
    public PeerConnectionEvents events;
    public List<PeerConnection.IceServer> iceServers;
    public VideoCapturer videoCapturer;
    /**
     * checkConnected needs only these two descriptions plus the connected and closed flags, and
     * all four are written only on the executor thread.
     */
    public SessionDescription localSdp;
    public SessionDescription remoteSdp;
    /**
     * connected turns true at most once and goes back to false only in close, which also sets
     * closed, so no later task can reconnect.
     */
    public boolean connected;
    public boolean closed;
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public boolean statsEnabled;
    public int statsPeriodMs;
    public Integer videoMaxBitrate;

    public PeerConnectionClient(Context context, EglBase eglBase) {
        this.context = context;
        this.eglBase = eglBase;
    }

    /**
     * Only stores the parameters and the event sink. Call it before createOffer or createAnswer,
     * or their tasks skip the media lines and the callbacks.
     */
    public void createPeerConnectionFactory(PeerConnectionParameters params, PeerConnectionEvents events) {
        this.params = params;
        this.events = events;
    }

    /**
     * Keeps the capturer, which switchCamera needs, and the ICE server list, which
     * setPeerconnectionIceServers may replace later.
     */
    public void createPeerConnection(VideoSink localSink, VideoRenderer.Callbacks remoteRenderer,
                                     VideoCapturer videoCapturer, List<PeerConnection.IceServer> iceServers) {
        this.videoCapturer = videoCapturer;
        this.iceServers = iceServers;
    }

    public void setPeerconnectionIceServers(List<PeerConnection.IceServer> iceServers) {
        this.iceServers = iceServers;
    }

    public void createOffer() {
        createLocalDescription(SessionDescription.Type.OFFER);
    }

    public void createAnswer() {
        createLocalDescription(SessionDescription.Type.ANSWER);
    }

    /**
     * The task is queued behind any pending local description. For example, createOffer followed
     * by this call first stores the offer without connecting, then stores the remote description
     * and fires onIceConnected. A null sdp clears remoteSdp, so no later local description
     * connects until another remote one is set.
     */
    public void setRemoteDescription(final SessionDescription sdp) {
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                remoteSdp = sdp;
                checkConnected();
            }
        });
    }

    /**
     * Candidates are only logged and do not affect connected.
     */
    public void addRemoteIceCandidate(IceCandidate candidate) {
        Log.D(TAG, "addRemoteIceCandidate " + candidate);
    }

    /**
     * A null array logs a count of 0 instead of failing.
     */
    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
        Log.D(TAG, "removeRemoteIceCandidates " + (candidates == null ? 0 : candidates.length));
    }

    /**
     * These switches write their flags directly on the caller's thread, not through the executor.
     * startVideoSource, stopVideoSource and setCameraEnable all share videoEnabled.
     */
    public void startVideoSource() {
        videoEnabled = true;
    }

    public void stopVideoSource() {
        videoEnabled = false;
    }

    /**
     * Only a CameraVideoCapturer can switch. With any other capturer, or with none, the call just
     * logs and the handler is never called.
     */
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        if (videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) videoCapturer).switchCamera(handler);
        } else {
            Log.D(TAG, "switchCamera: no camera on this host");
        }
    }

    public void setVideoMaxBitrate(Integer maxBitrateKbps) {
        videoMaxBitrate = maxBitrateKbps;
    }

    public void enableStatsEvents(boolean enable, int periodMs) {
        statsEnabled = enable;
        statsPeriodMs = periodMs;
    }

    public void setAudioEnabled(boolean enable) {
        audioEnabled = enable;
    }

    public void setCameraEnable(boolean enable) {
        videoEnabled = enable;
    }

    /**
     * The closing task is queued before shutdown, and shutdown still lets tasks that were already
     * queued run. Pending descriptions therefore finish first, and onPeerConnectionClosed comes
     * last.
     */
    public void close() {
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    closed = true;
                    connected = false;
                    if (events != null) {
                        events.onPeerConnectionClosed();
                    }
                }
            }
        });
        executor.shutdown();
    }

    private void createLocalDescription(final SessionDescription.Type type) {
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                // The session id comes from System.nanoTime, so each description differs. An audio
                // line appears when params allows audio send or receive, and a video line when it
                // allows video send or receive. For example, audioSend true with all video flags
                // false gives the header plus the audio line only, and null params give the header
                // alone.
                localSdp = new SessionDescription(type, "v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                        + (params != null && (params.audioSend || params.audioRecv) ? "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n" : "")
                        + (params != null && (params.videoSend || params.videoRecv) ? "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n" : ""));
                // onLocalDescription is delivered before checkConnected, so the offer or answer
                // always precedes onIceConnected.
                if (events != null) {
                    events.onLocalDescription(localSdp);
                }
                checkConnected();
            }
        });
    }

    /**
     * Connects once both descriptions exist, and whichever description arrives second triggers it.
     * A later createAnswer or createOffer still replaces localSdp and reports it, but fires no
     * second onIceConnected.
     */
    private void checkConnected() {
        if (!connected && !closed && localSdp != null && remoteSdp != null) {
            connected = true;
            if (events != null) {
                events.onIceConnected();
            }
        }
    }
}
