/*
 * Builds and drives one WebRTC peer connection. The constructor creates the client and its
 * factory, picks a video capturer when video is sent, and routes local and remote frames through
 * proxy sinks into the given renderers. It then creates the connection with an empty ICE server
 * list and, when audio is sent, starts a background thread that test-records audio. After
 * construction, the public methods forward signaling steps and media controls to mPeerClient. The
 * capturer source, the permission switch and the stats period are read from the shared ConfigMgr
 * common config each time they are needed.
 */
package com.alipay.mobile.artvccore.biz.handler;

import alipay.webrtc.Camera1Enumerator;
import alipay.webrtc.Camera2Enumerator;
import alipay.webrtc.CameraEnumerator;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.FileVideoCapturer;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.Logging;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.SurfaceViewRenderer;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;
import alipay.webrtc.VideoRenderer;
import alipay.webrtc.VideoSink;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * PeerConnection能力封装
 */
public class PeerConnectionHandler {
    public static final String TAG = "PeerConnectionHandler";

    public PeerConnectionClient mPeerClient;

    public Context mContext;
    public EglBase mRootEglBase;
    // 本画面渲染View
    public SurfaceViewRenderer mLocalRenderer;
    // 对端画面渲染View
    public SurfaceViewRenderer mRemoteRenderer;
    public PeerConnectionClient.PeerConnectionParameters mPeerParams;
    public PeerConnectionClient.PeerConnectionEvents mPeerConnectionEvents;


    /**
     * Both proxies are created once and kept final, so their frame targets can be swapped with
     * setTarget without rebuilding the connection. A null target makes a proxy drop frames.
     */
    public final ProxyRenderer remoteProxyRenderer = new ProxyRenderer();
    public final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();

    /**
     * Only errors, the first frame and the close event are logged. Disconnect, freeze and opening
     * events are ignored.
     */
    public CameraVideoCapturer.CameraEventsHandler cameraEventsHandler = new CameraVideoCapturer.CameraEventsHandler() {
        @Override
        public void onCameraError(String s) {
            Log.D(TAG, "Creating back facing camera onCameraError;msg=" + s);
        }

        @Override
        public void onCameraDisconnected() {
        }

        @Override
        public void onCameraFreezed(String s) {

        }

        @Override
        public void onCameraOpening(String s) {

        }

        @Override
        public void onFirstFrameAvailable() {
            Log.D(TAG, "camera onFirstFrameAvailable");
        }

        @Override
        public void onCameraClosed() {
            Log.D(TAG, "Creating back facing camera onCameraClosed ");
        }
    };

    /**
     * The order matters. The factory is created before createPeerConnection, the capturer is made
     * first so it can be passed in, and the proxy targets are set before the connection exists, so
     * early frames are not dropped for a null target.
     */
    public PeerConnectionHandler(Context context, EglBase eglBase, PeerConnectionClient.PeerConnectionParameters params,
                                 SurfaceViewRenderer localRenderer,
                                 SurfaceViewRenderer renderer,
                                 PeerConnectionClient.PeerConnectionEvents events){
        mContext = context;
        mRootEglBase = eglBase;
        mPeerParams = params;
        mLocalRenderer =localRenderer;
        mRemoteRenderer = renderer;
        mPeerConnectionEvents = events;

        mPeerClient = new PeerConnectionClient(context, mRootEglBase);

        // 创建Factory
        mPeerClient.createPeerConnectionFactory(mPeerParams, mPeerConnectionEvents);

        VideoCapturer videoCapturer = null;
        // videoCapturer stays null when videoSend is false, and also when createVideoCapturer
        // finds no source. Null is then passed to createPeerConnection.
        if (mPeerParams.videoSend) {
            // 创建视频采集器
            videoCapturer = createVideoCapturer();
        }

        // Starts empty. Servers can be supplied afterwards through setICEServers.
        List<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();
        localProxyVideoSink.setTarget(mLocalRenderer);
        remoteProxyRenderer.setTarget(mRemoteRenderer);
        // 创建PeerConnection
        mPeerClient.createPeerConnection(localProxyVideoSink, remoteProxyRenderer, videoCapturer,iceServers);

        // The audio check runs on its own thread named artvc_audio_check, so the constructor does
        // not wait on a trial recording. Its outcome is only logged and changes no state.
        if (mPeerParams.audioSend) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    createAudioRecorder();
                }
            }, "artvc_audio_check").start();
        }
    }

    // 试录一段音频，检查录音是否可用
    private void createAudioRecorder() {
        // Runs only below Android M (API 23) and only when permissionCheckSwitch is 1. In every
        // other case the method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getPermissionCheckSwitch()) {
            boolean audioCouldRecord = true;
            String audioInitFailReason = "Init audioRecorder error";

            AudioManager audioManager = ((AudioManager) ContextUtils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
            int audioRecorderSMpleRate = DeviceWrapper.getAudioSampleRateLevel(audioManager);
            // This is the minimum buffer size for mono 16-bit audio at the device sample rate. The
            // recorder buffer and the read request both use twice that, so a minimum of 3840 gives
            // 7680 bytes.
            int printVideoSize = AudioRecord.getMinBufferSize(audioRecorderSMpleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            // An error value means this rate and format cannot be recorded. The method returns
            // here without the failure log in the finally block, because the try has not been
            // entered yet.
            if (printVideoSize == AudioRecord.ERROR || printVideoSize == AudioRecord.ERROR_BAD_VALUE) {
                Log.D(TAG, "AudioRecord getMinBufferSize failed: " + printVideoSize);
                return;
            }

            AudioRecord audioRecord = null;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER,
                        audioRecorderSMpleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, printVideoSize * 2);

                byte[] byteDatas = new byte[printVideoSize * 2];

                // An uninitialized recorder returns early. The finally block still releases it and
                // logs the default reason "Init audioRecorder error".
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    audioCouldRecord = false;
                    return;
                }

                audioRecord.startRecording();

                int readVideoSize = audioRecord.read(byteDatas, 0, printVideoSize * 2);
                // A zero or negative count marks failure, and the returned code is added to the
                // reason.
                if (readVideoSize <= 0) {
                    audioCouldRecord = false;
                    audioInitFailReason = "Init audioRecorder error code=" + readVideoSize;
                }
            } catch (Exception e) {
                audioCouldRecord = false;
                Log.D(TAG, e.getMessage());
                audioInitFailReason = e.getMessage();
            } finally {
                // Release runs on every path inside the try, including the early return and
                // exceptions, so the recorder is never left allocated.
                if (audioRecord != null) {
                    audioRecord.release();
                }

                if (!audioCouldRecord) {
                    Log.D(TAG, "AudioRecord init failed by " + audioInitFailReason);
                }
            }
        }
    }

    private boolean getPermissionCheckSwitch() {
        // Only the exact value 1 enables the audio check.
        return ConfigMgr.getInstance().getCommonConfig().artvcConfig.permissionCheckSwitch == 1;
    }

    /**
     * A configured videoFileAsCamera path takes priority over any camera, and an IOException while
     * opening it yields null. Otherwise Camera2 is used when the device supports it, and Camera1
     * with texture capture is used when it does not.
     */
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer = null;
        String videoFileAsCamera = ConfigMgr.getInstance().getCommonConfig().artvcConfig.videoFileAsCamera;
        // 配置了视频文件时用文件作为采集源
        if (videoFileAsCamera != null) {
            try {
                videoCapturer = new FileVideoCapturer(videoFileAsCamera);
            } catch (IOException e) {
                Log.D(TAG, "Failed to open video file as camera: " + e.getMessage());
                videoCapturer = null;
            }
        } else {
            CameraEnumerator enumerator;
            if (this.useCamera2()) {
                // 是否使用纹理渲染
                if (!this.captureToTexture()) {
                    videoCapturer = null;
                    return videoCapturer;
                }

                Log.D(TAG, "createVideoCapturer using camera2 API.");
                enumerator = new Camera2Enumerator(mContext);
            } else {
                Log.D(TAG, "createVideoCapturer using camera1 API.");
                enumerator = new Camera1Enumerator(captureToTexture());
            }

            // 创建摄像头捕获者
            videoCapturer = this.createCameraCapturer(enumerator);
        }

        // Both branches return videoCapturer unchanged, so null means no file and no camera could
        // be opened.
        if (videoCapturer == null) {
            return null;
        } else {
            return videoCapturer;
        }
    }


    /**
     * This constant true is passed to Camera1Enumerator and tested on the Camera2 path.
     */
    private boolean captureToTexture(){

        return true;
    }
    private boolean useCamera2() {
        return Camera2Enumerator.isSupported(mContext);
    }

    /**
     * Makes two passes over the device names. The first pass tries the preferred facing and the
     * second tries the other facing, and the first non-null capturer is returned. With names
     * [back0, front1] and useFrontCamera true, front1 is tried first, and back0 is tried only if
     * front1's createCapturer returns null. An empty list returns null.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        String deviceName;
        String[] deviceNames = enumerator.getDeviceNames();
        int length;
        int i;
        CameraVideoCapturer videoCapturer;
        if (this.mPeerParams.useFrontCamera) {
            Log.D(TAG, "Looking for front facing cameras.");
            // 是否使用前置摄像头
            length = deviceNames.length;

            for(i = 0; i < length; ++i) {
                deviceName = deviceNames[i];
                if (enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating front facing camera capturer.");
                    videoCapturer = enumerator.createCapturer(deviceName, this.cameraEventsHandler);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }

            Log.D(TAG, "Looking for other cameras.");
            length = deviceNames.length;

            for(i = 0; i < length; ++i) {
                deviceName = deviceNames[i];
                if (!enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating other camera capturer.");
                    videoCapturer = enumerator.createCapturer(deviceName, this.cameraEventsHandler);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else {

            Log.D(TAG, "Looking for back facing camera.");
            length = deviceNames.length;

            for(i = 0; i < length; ++i) {
                deviceName = deviceNames[i];
                if (!enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating other camera capturer.");
                    videoCapturer = enumerator.createCapturer(deviceName, cameraEventsHandler);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }

            Log.D(TAG, "Looking for front facing cameras.");
            length = deviceNames.length;

            for(i = 0; i < length; ++i) {
                deviceName = deviceNames[i];
                if (enumerator.isFrontFacing(deviceName)) {
                    Log.D(TAG, "Creating front facing camera capturer.");
                    videoCapturer = enumerator.createCapturer(deviceName, cameraEventsHandler);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }

        return null;
    }


    /**
     * renderFrame and setTarget share the object's lock, so the target cannot change while a frame
     * is being handed over. The private constructor means only the enclosing class creates
     * instances.
     */
    public static class ProxyRenderer implements VideoRenderer.Callbacks {
        public VideoRenderer.Callbacks target;

        private ProxyRenderer() {
        }

        synchronized public void renderFrame(VideoRenderer.I420Frame frame) {
            if (this.target == null) {
                Logging.d(TAG, "Dropping frame in proxy because target is null.");
                // The dropped frame is marked done here, as a target would mark it after
                // rendering.
                VideoRenderer.renderFrameDone(frame);
            } else {
                this.target.renderFrame(frame);
            }

        }

        synchronized public void setTarget(VideoRenderer.Callbacks target) {
            this.target = target;
        }
    }

    /**
     * Works like ProxyRenderer but for the VideoSink interface. With a null target the frame is
     * just not passed on, and no done call is made.
     */
    public static class ProxyVideoSink implements VideoSink {
        public VideoSink target;

        private ProxyVideoSink() {
        }

        synchronized public void onFrame(VideoFrame frame) {
            if (this.target == null) {
                Logging.d(TAG, "Dropping frame in proxy because target is null.");
            } else {
                this.target.onFrame(frame);
            }
        }

        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }
    }






    // ============peerclient method proxy==========
    public void setICEServers(List<PeerConnection.IceServer> iceServers) {
        // Hands the list to the client. This is the way to fill in the empty ICE list the
        // constructor used.
        mPeerClient.setPeerconnectionIceServers(iceServers);

    }


    public void setRemoteDescription(final SessionDescription sdp) {
        mPeerClient.setRemoteDescription(sdp);
    }

    public void createAnswer() {
        mPeerClient.createAnswer();
    }

    public void createOffer() {
        mPeerClient.createOffer();
    }

    public void addRemoteCandidate(final IceCandidate candidate) {
        mPeerClient.addRemoteIceCandidate(candidate);
    }

    public void removeRemoteCandidates(final IceCandidate[] candidates) {
        mPeerClient.removeRemoteIceCandidates(candidates);
    }

    public void onPause() {
        // onPause stops the video source and onResume restarts it. Neither touches audio or the
        // connection itself.
        mPeerClient.stopVideoSource();
    }

    public void onResume() {
        mPeerClient.startVideoSource();
    }

    public void close() {
        // Closes through the client only. The proxies keep their targets, and the renderers and
        // EGL base passed in are not released here.
        mPeerClient.close();
    }

    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler hander) {
        mPeerClient.switchCamera(hander);
    }

    public void setVideoMaxBitrate() {
        // Uses the videoMaxBitrate from the parameters given at construction, so a new limit needs
        // new parameters.
        mPeerClient.setVideoMaxBitrate(mPeerParams.videoMaxBitrate);
    }

    // 开启统计上报
    public void setStatsReportEnable(){
        // Passes true together with the statPeriod read from the common config at call time.
        // Nothing in this class passes false.
        mPeerClient.enableStatsEvents(true,ConfigMgr.getInstance().getCommonConfig().artvcConfig.statPeriod);
    }

    public void setAudioEnable(boolean e) {
        mPeerClient.setAudioEnabled(e);
    }

    public void setCameraEnable(boolean cameraEnable) {
        // Both toggles are forwarded as given, with no state kept here.
        mPeerClient.setCameraEnable(cameraEnable);
    }
}
