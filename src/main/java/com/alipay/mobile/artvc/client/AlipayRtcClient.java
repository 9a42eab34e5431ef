package com.alipay.mobile.artvc.client;
import alipay.webrtc.PeerConnectionFactory;
import android.content.Intent;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.report.ReportManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlipayRtcClient {
    public static final String TAG = "AlipayRtcClient";

    /**
     * This holds two field trials in WebRTC's "Name/Group/" form. Each pair must end with "/" so
     * trial strings can be joined.
     */
    public static final String VIDEO_FLEXFEC_FIELDTRIAL =
            "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    public static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";
    public static final String DISABLE_WEBRTC_AGC_FIELDTRIAL =
            "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
    public static final String VIDEO_H264_HIGH_PROFILE_FIELDTRIAL =
            "WebRTC-H264HighProfile/Enabled/";

    /**
     * These request codes must stay distinct from each other and from
     * CAPTURE_PERMISSION_REQUEST_CODE so result callbacks can tell requests apart.
     */
    public static final int REQUEST_CODE_PREVIEW = 1024;
    public static final int REQUEST_CODE_PUBLISH = 1025;
    public static final int REQUEST_CODE_PHONE_STATE = 1026;

    //获取mediaprojection请求code
    public static final int CAPTURE_PERMISSION_REQUEST_CODE = 1027;

    /**
     * These fields are static, so the last MediaProjection grant is shared by every client
     * instance and outlives any single one.
     */
    public static int mediaProjectionPermissionResultCode;
    public static Intent mediaProjectionPermissionResultData;
    public boolean isCreateOrJoin = false;
    public String subBiz;
    public String bizName;
    public boolean autoPublish = true;
    public boolean autoSubscribe = true;

    public PublishConfig autoPublishConfig = new PublishConfig();
    public boolean isSDPRecv = false;
    /**
     * volatile makes a new session id visible to other threads at once. It does not make
     * check-then-set sequences atomic.
     */
    public volatile String currentSessionId;
    public String uid;
    public String deviceToken;
    public String sign;
    public PublishConfig currentPublishConfig;
    public PeerConnectionFactory factory;
    /**
     * HashMap is not thread-safe, so access from several threads needs outside locking.
     */
    public final HashMap<String, Set<P2PInfo>> iceMsgQueue = new HashMap<>();

    //暂时存储ice candidate
    public List<P2PInfo> mIceQueue = new ArrayList<>();

    public CpuMonitor cpuMonitor;
    public AppRTVCAudioManager audioManager = null;
    public final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<>();
    public final List<StreamHandlerInfo> unsubscribeStreamHandlerInfos = new ArrayList<>();

    public final List<StreamHandlerInfo> publishStreamHandlerInfos = new ArrayList<>();
    public final List<StreamHandlerInfo> unpublishStreamHandlerInfos = new ArrayList<>();

    public final List<ParticipantInfo> currentRoomParticipants = new ArrayList<>();

    public AlipayRtcClientEventListener eventListener = null;
    public PeerConnectionClient.PeerConnectionParameters publishParams = null;
    public PeerConnectionClient.PeerConnectionParameters subscribeParams = null;
    public RoomParameters roomParameters = new RoomParameters();
    public PublishConfig screenSharedPublishConfig;

    public boolean isFactoryError = false;
    public boolean videoFlexfecEnabled = false;
    public boolean disableWebRtcAGCAndHPF = false;
    public boolean videoCodecHwAcceleration = true;
    public boolean tracing = false;
    public boolean useOpenSLES = false;
    public boolean disableBuiltInAEC = false;
    public boolean disableBuiltInAGC = false;
    public boolean disableBuiltInNS = false;
    public String videoCodec = "H264 Baseline";
    public int deviceHeartbeatInterval;
    public int heartbeatInterval;
    public ReportManager reportManager = null;
    public RoomReportInfo roomReportInfo = null;
    public boolean needRoomCode = false;
    public boolean previewPermissionRequestSuspended = false;
    public boolean publishPermissionRequestSuspended = false;
    public boolean photoStatePermissionRequestSuspended = false;

    public final Map<StreamHandlerInfo, Integer> publishTimer = new HashMap<>();
    public final Map<String, Integer> subscribeTimer = new HashMap<>();
    /**
     * InviteTimeoutParams overrides neither equals nor hashCode, so a timer entry is found only
     * with the same instance. Changing its fields does not move or match the entry.
     */
    public final Map<InviteTimeoutParams, Integer> inviteTimer = new HashMap<>();
    public final Map<String, Integer> replyTimer = new HashMap<>();

    /**
     * This is also inner and private-constructed, so it ties to its client and is created only
     * from within AlipayRtcClient.
     */
    public class RoomParameters {
        public String roomId;
        public String token;
        public String uid;
        public String bizName;
        public String subBiz;

        private RoomParameters() {}
    }

    /**
     * This is a non-static inner class with a private constructor. Only AlipayRtcClient code can
     * create it, and every instance keeps a reference to its enclosing client.
     */
    public class InviteTimeoutParams {
        public String roomId;
        public String invitee;
        public String inviteTaskId;
        public boolean hasResponse = false;
        public boolean videoEnable;
        public boolean audioEnable;

        private InviteTimeoutParams() {}
    }
}
