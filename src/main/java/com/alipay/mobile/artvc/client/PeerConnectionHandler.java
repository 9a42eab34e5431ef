/*
 * Extends the core stream handler with local and remote audio and video flags, a publish format
 * and an optional custom frame source. setLocalAudioEnabled and setCameraEnable record the flag
 * and then call the core layer. The remote setters only record their flag, for the is... getters
 * to read back. With VIDEO_SOURCE_CUSTOM, the constructor creates and starts a
 * CustomVideoCapturer; onFrame pushes frames into it, and close disposes it before the core
 * handler closes.
 */
package com.alipay.mobile.artvc.client;

import android.content.Context;
import android.os.Bundle;

import alipay.webrtc.EglBase;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.SurfaceViewRenderer;

import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.video.CustomVideoCapturer;

/**
 * The room client's handler of one stream: the core layer's handler plus the switches the room
 * API offers (local and remote audio and video), the publish format and, for a custom video
 * source, the capturer that takes pushed frames.
 */
public class PeerConnectionHandler extends com.alipay.mobile.artvccore.biz.handler.PeerConnectionHandler {

    /** What a publish sends: whether audio and video go out, and the video size, rate and bitrate. */
    public static class AudioVideoFormat {
        /**
         * Both switches default to on. The size, fps and bitrate fields default to 0.
         */
        public boolean enableAudio = true;
        public boolean enableVideo = true;
        public int videoWidth;
        public int videoHeight;
        public int videoFps;
        /**
         * Only this value, enableAudio and enableVideo are applied by updateAudioVideoFormat.
         * Width, height and fps are just kept in audioVideoFormat.
         */
        public int videoBitrate;
    }

    /** Errors and events of the stream, for the client to pass on. */
    public interface EventNotifier {
        void onError(int errorCode, String errorDescription, Bundle extras);
        void onEvent(int eventCode, String eventDescription, Bundle extras);
    }

    public final EventNotifier notifier;
    public final PeerConnectionFactory factory;
    public final PublishVideoSource videoSource;
    /**
     * Null unless the source is VIDEO_SOURCE_CUSTOM. onFrame and close check for null before using
     * it.
     */
    public CustomVideoCapturer customVideoCapturer;
    public AudioVideoFormat audioVideoFormat;
    /**
     * All four flags start true, matching the defaults of AudioVideoFormat.
     */
    public boolean localAudioEnabled = true;
    public boolean localVideoEnabled = true;
    public boolean remoteAudioEnabled = true;
    public boolean remoteVideoEnabled = true;

    public PeerConnectionHandler(Context context, EglBase eglBase, PeerConnectionClient.PeerConnectionParameters params,
                                 SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer,
                                 PeerConnectionClient.PeerConnectionEvents events, EventNotifier notifier,
                                 PeerConnectionFactory factory, PublishVideoSource videoSource) {
        // Java runs the core constructor before this class assigns its fields, so anything the
        // core constructor calls back sees notifier, factory and videoSource as null and the four
        // flags as false.
        super(context, eglBase, params, localRenderer, remoteRenderer, events);
        this.notifier = notifier;
        this.factory = factory;
        this.videoSource = videoSource;
        if (videoSource == PublishVideoSource.VIDEO_SOURCE_CUSTOM) {
            customVideoCapturer = new CustomVideoCapturer();
            // The capturer is initialised and started once, here, for the life of the handler.
            customVideoCapturer.initialize(null, context, null);
            customVideoCapturer.startCapture(0, 0, 0);
        }
    }

    /**
     * format must not be null. Example: enableAudio=false, enableVideo=true, videoBitrate=800
     * leaves localAudioEnabled false, calls setCameraEnable(true) and sets the max bitrate to 800.
     * setCameraEnable dispatches to the override below, so localVideoEnabled follows as well.
     */
    public void updateAudioVideoFormat(AudioVideoFormat format) {
        audioVideoFormat = format;
        setLocalAudioEnabled(format.enableAudio);
        setCameraEnable(format.enableVideo);
        mPeerClient.setVideoMaxBitrate(format.videoBitrate);
    }

    /**
     * Frames are dropped when the source is not custom, because customVideoCapturer is then null.
     */
    public void onFrame(byte[] data, int width, int height, int rotation) {
        if (customVideoCapturer != null) {
            customVideoCapturer.onFrame(data, width, height, rotation);
        }
    }

    public void switchCamera() {
        // Delegates to the core overload, passing null.
        switchCamera(null);
    }

    public void setLocalAudioEnabled(boolean enable) {
        localAudioEnabled = enable;
        setAudioEnable(enable);
    }

    /**
     * Because this is an override, every call to setCameraEnable, including calls made from inside
     * the core class, updates localVideoEnabled before the core layer acts.
     */
    @Override
    public void setCameraEnable(boolean enable) {
        localVideoEnabled = enable;
        super.setCameraEnable(enable);
    }

    public void setRemoteAudioEnabled(boolean enable) {
        remoteAudioEnabled = enable;
    }

    /**
     * Despite the name, this sets the remote video flag. Local video is switched through
     * setCameraEnable.
     */
    public void setVideoEnable(boolean enable) {
        remoteVideoEnabled = enable;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    public boolean isRemoteAudioEnabled() {
        return remoteAudioEnabled;
    }

    public boolean isRemoteVideoEnabled() {
        return remoteVideoEnabled;
    }

    @Override
    public void close() {
        // The capturer is disposed before the core handler closes.
        if (customVideoCapturer != null) {
            customVideoCapturer.dispose();
        }
        super.close();
    }
}
