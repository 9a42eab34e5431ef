package com.alipay.mobile.artvc.client;
import alipay.webrtc.voiceengine.WebRtcAudioRecord;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room client state. The four stream handler lists are final so they can double as lock objects;
 * leaveRoom and the publish-side queries synchronize on the list they walk.
 */
public class AlipayRtcClient {

	/**
	 * Static, so the screen-capture grant outlives any one client instance. onActivityResult
	 * writes both fields for request 1027 even when the user declined.
	 */
	public static android.content.Intent mediaProjectionPermissionResultData;
	public static int mediaProjectionPermissionResultCode;
	
	/**
	 * Gates createRoom, joinRoom and invite. It is only cleared in leaveRoom, and is never set in
	 * the code shown here.
	 */
	public boolean isCreateOrJoin = false;
	public boolean autoPublish = true;
    public boolean autoSubscribe = true;
	public String subBiz;
	public String bizName;
	public String uid;
	public String deviceToken;

	public PublishConfig autoPublishConfig = new PublishConfig();

	public SignalSender signalSender;
	public AppRTVCAudioManager audioManager = null;

	public final List<StreamHandlerInfo> subscriberStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
	public final List<StreamHandlerInfo> unsubscribeStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
	public final List<StreamHandlerInfo> publishStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();
	public final List<StreamHandlerInfo> unpublishStreamHandlerInfos = new ArrayList<StreamHandlerInfo>();

	public final List<ParticipantInfo> currentRoomParticipants = new ArrayList<ParticipantInfo>();
	
	/**
	 * Volatile because it is read by invite and leaveRoom and written elsewhere.
	 */
	public volatile String currentSessionId;
	
	public AlipayRtcClientEventListener eventListener = null;
	public Handler handler;

	/**
	 * Snapshot of one invite, handed to sendInviteTimeoutMsg. The private constructor limits
	 * creation to this client.
	 */
	public class InviteTimeoutParams {
		public String roomId;
		public String invitee;
		public boolean videoEnable;
		public boolean audioEnable;
		public String inviteTaskId;
		public boolean hasResponse = false;

		private InviteTimeoutParams() {}
	}

	/**
	 * createRoom fills only uid, bizName and subBiz. joinRoom also fills roomId and token, so
	 * after createRoom roomId stays whatever it was before.
	 */
	public class RoomParameters {
		public String uid;			//own uid
		public String bizName;
		public String subBiz;
		public String roomId;
		public String token;

		private RoomParameters() {}
	}

	public String sign;
	public boolean needRoomCode = false;
	public RoomParameters roomParameters = new RoomParameters();
	
	/**
	 * Reset to false on every createRoom and joinRoom, before the phone-state permission check.
	 */
	public boolean photoStatePermissionRequestSuspended = false;
	public PublishConfig screenSharedPublishConfig;
	// for statistics report
	public RoomReportInfo roomReportInfo = null;

    /**
     * The in-room check runs before clearAllTimeoutActions, so a rejected call leaves the live
     * room's timeouts running. A null params argument is checked after that, so it still clears
     * them.
     */
    public void createRoom(CreateRoomParams params) {
    	Log.I("AlipayRtcClient", "createRoom");
		if (this.isCreateOrJoin) {
			notifyError(-115, "is in room now, please leave room and try again!");
			return;
		}
    	this.clearAllTimeoutActions();
    	if (params == null){
			notifyError(-115, "params invalid, params = null!");
			return;
		}
    	
    	CreateRoomReqInfo reqParams = new CreateRoomReqInfo();
    	reqParams.uid = params.uid;
    	reqParams.bizName = params.bizName;
    	reqParams.subBiz = params.subBiz;
    	reqParams.signature = params.signature;
    	reqParams.extra = params.extraInfo;
    	reqParams.roomType = params.type;
    	reqParams.appId = params.appid;
    	reqParams.workspaceId = params.worksapceId;
    	this.roomParameters.bizName = reqParams.bizName;
		this.roomParameters.subBiz = reqParams.subBiz;
		this.roomParameters.uid = reqParams.uid;
    	// The request is sent before the permission check. A missing READ_PHONE_STATE permission
    	// reports an error but does not stop room creation.
    	this.signalSender.createRoom(reqParams);

		this.photoStatePermissionRequestSuspended = false;
		if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				requesetPermission(new String[] {Manifest.permission.READ_PHONE_STATE}, 1026);
			} else {
				notifyError(-106, "no READ_PHONE_STATE permission");
			}
		}

		this.roomReportInfo = new RoomReportInfo();
		this.roomReportInfo.bizName = params.bizName;
		this.roomReportInfo.subBiz = params.subBiz;
		this.roomReportInfo.uid = params.uid;
		this.roomReportInfo.roomType = params.type;
		// The creator is reported with role 0; joinRoom reports role 1.
		this.roomReportInfo.roomRole = 0;
		this.roomReportInfo.roomEngine = 0;
		this.roomReportInfo.beginTimestamp = System.currentTimeMillis();

		sendRoomTimeoutMsg(params.timeout);
    }

	/**
	 * Stores the credentials that joinCode reuses later. deviceToken is not set here.
	 */
	public void doRegister(DeviceRegisterReq params) {
		Log.I("AlipayRtcClient", "doRegister");
		if (params == null) {
			Log.E("AlipayRtcClient", "doRegister failed, with params == null!");
			return;
		}
		this.needRoomCode = true;
		this.bizName = params.bizName;
		this.subBiz = params.subBiz;
		this.uid = params.uid;
		this.sign = params.sign;
		this.signalSender.deviceRegister(params);
	}

	/**
	 * Changes only the default device. It does nothing until audioManager exists.
	 */
	public void enalbeSpeaker(boolean enable) {
		Log.I("AlipayRtcClient", "enalbeSpeaker");
		if (audioManager != null) {
			AppRTVCAudioManager.AudioDevice enableAudioDevice = enable ? AppRTVCAudioManager.AudioDevice.SPEAKER_PHONE
					: AppRTVCAudioManager.AudioDevice.EARPIECE;
			audioManager.setDefaultAudioDevice(enableAudioDevice);
		}
	}

	/**
	 * Every publish handler writes the same MIC key, so with several streams the last one in the
	 * list wins. The result has at most one entry and is empty when no handler exists.
	 */
	public Map<PublishAudioSource, Boolean> getAllPublishAudioStates() {
		Log.I("AlipayRtcClient", "getAllPublishAudioStates");
		Map<PublishAudioSource, Boolean> states = new HashMap<PublishAudioSource, Boolean>();
		synchronized (publishStreamHandlerInfos) {
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info == null || info.handler == null) {
					continue;
				}

				boolean isLocalAudioEnable = info.handler.isLocalAudioEnabled();
				states.put(PublishAudioSource.AUDIO_SOURCE_MIC, isLocalAudioEnable);
			}
		}

		return states;
	}

	/**
	 * Same last-wins rule as the audio variant, under the single CAMERA key.
	 */
	public Map<PublishVideoSource, Boolean> getAllPublishVideoStates() {
		Log.I("AlipayRtcClient", "getAllPublishVideoStates");
		Map<PublishVideoSource, Boolean> states = new HashMap<PublishVideoSource, Boolean>();
		boolean isLocalVideoEnable;
		synchronized (publishStreamHandlerInfos) {
			for (StreamHandlerInfo info : publishStreamHandlerInfos) {
				if (info == null || info.handler == null)
					continue;

				isLocalVideoEnable = info.handler.isLocalVideoEnabled();
				states.put(PublishVideoSource.VIDEO_SOURCE_CAMERA, isLocalVideoEnable);
			}
		}

		return states;
	}

	/**
	 * Keyed by FeedInfo, so entries whose feedInfo are equal collapse into one.
	 */
	public Map<FeedInfo, Boolean> getAllSubscribeAudioStates() {
		Log.I("AlipayRtcClient", "getAllSubscribeAudioStates");
		Map<FeedInfo, Boolean> states = new HashMap<FeedInfo, Boolean>();
		boolean isRemoteAudioEnable;
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			isRemoteAudioEnable = info.handler.isRemoteAudioEnabled();
			states.put(info.feedInfo, isRemoteAudioEnable);
		}
		return states;
	}

	public Map<FeedInfo, Boolean> getAllSubscribeVideoStates() {
		Log.I("AlipayRtcClient", "getAllSubscribeVideoStates");
		Map<FeedInfo, Boolean> states = new HashMap<FeedInfo, Boolean>();
		boolean isRemoteVideoEnable;
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			isRemoteVideoEnable = info.handler.isRemoteVideoEnabled();
			states.put(info.feedInfo, isRemoteVideoEnable);
		}
		return states;
	}

	/**
	 * Returns the live config object, so changes made by callers affect later auto-publishing.
	 */
	public PublishConfig getCurrentAutoPublishConfig() {
		Log.I("AlipayRtcClient", "getCurrentAutoPublishConfig");
		return autoPublishConfig;
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<ParticipantInfo> getRemoteParticipants() {
		Log.I("AlipayRtcClient", "getRemoteParticipants");
		return currentRoomParticipants;
	}

	public String invite(InviteParams params) {
		Log.I("AlipayRtcClient", "invite");
		InviteReqInfo reqParams = new InviteReqInfo();
		// The task id is taken before any validation, so every path returns the same id it reports
		// in onInviteResponse.
		String inviteTaskId = reqParams.inviteTaskId;
		if (params == null) {
			Log.E("AlipayRtcClient", "invite with param == null");
			if (this.eventListener != null) {
				// Response codes: 1 for null params, 3 for an invite already pending, 2 for not
				// being in a room.
				this.eventListener.onInviteResponse(inviteTaskId, 1, "param == null");
			}
			return inviteTaskId;
		}
		
		// without a listener the checks below are skipped and the invite is sent anyway
		if (false == this.isInviteValid(params.inviteeUid) && this.eventListener != null) {
			this.eventListener.onInviteResponse(inviteTaskId, 3, "inviting is running, please wait");
			return inviteTaskId;
		} else if (false == isCreateOrJoin && this.eventListener != null) {
			this.eventListener.onInviteResponse(inviteTaskId, 2, "please create room first!");
			return inviteTaskId;
		}

		reqParams.inviteeUid = params.inviteeUid;
		reqParams.extraInfo = params.extraInfo;
		reqParams.sessionId = this.currentSessionId;
		reqParams.channelType = params.channelType;
		reqParams.audioEnable = params.audioEnable;
		reqParams.videoEnable = params.videoEnable;

		InviteTimeoutParams timeoutParams = new InviteTimeoutParams();
		timeoutParams.roomId = this.roomParameters.roomId;
		timeoutParams.invitee = params.inviteeUid;
		timeoutParams.videoEnable = params.videoEnable;
		timeoutParams.audioEnable = params.audioEnable;
		timeoutParams.inviteTaskId = reqParams.inviteTaskId;

		// The timeout is scheduled before the request is sent, so a reply cannot arrive before its
		// timeout exists.
		sendInviteTimeoutMsg(params.timeout, timeoutParams);

		this.signalSender.invite(reqParams);

		return inviteTaskId;
	}

	public boolean isAutoPublish() {
		Log.I("AlipayRtcClient", "isAutoPublish");
		return this.autoPublish;
	}

	public boolean isAutoSubscribe() {
		Log.I("AlipayRtcClient", "isAutoSubscribe");
		return this.autoSubscribe;
	}

	/**
	 * Only the mic is supported. Its state is read from the camera publish stream's handler,
	 * because audio has no lookup of its own.
	 */
	public boolean isLocalAudioEnable(PublishAudioSource audioSource) {
		Log.I("AlipayRtcClient", "isLocalAudioEnable");
		if (audioSource != PublishAudioSource.AUDIO_SOURCE_MIC){
			Log.E("AlipayRtcClient", "isLocalAudioEnable, only support mic, error with audioSource = " + audioSource);
			return false;
		}

		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			return streamHandlerInfo.handler.isLocalAudioEnabled();
		}
		return false;
	}

	public boolean isLocalVideoEnable(PublishVideoSource videoSource) {
		Log.I("AlipayRtcClient", "isLocalVideoEnable");
		if (videoSource != PublishVideoSource.VIDEO_SOURCE_CAMERA){
			Log.E("AlipayRtcClient", "isLocalVideoEnable, only support camera, error with videoSource = " + videoSource);
			return false;
		}

		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(videoSource);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			return streamHandlerInfo.handler.isLocalVideoEnabled();
		}
		return false;
	}

	/**
	 * True as soon as a view is attached, whether or not a handler exists.
	 */
	public boolean isPreviewStarted(PublishVideoSource videoSource) {
		Log.I("AlipayRtcClient", "isPreviewStarted");
		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(videoSource);
		if (streamHandlerInfo != null && streamHandlerInfo.artvcView != null) {
			return true;
		}
		return false;
	}

	/**
	 * The first subscription with an equal feedInfo decides. It returns false when there is no
	 * match.
	 */
	public boolean isRemoteAudioEnable(FeedInfo feedInfo) {
		Log.I("AlipayRtcClient", "isRemoteAudioEnable");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.equals(feedInfo)) {
				return info.handler.isRemoteAudioEnabled();
			}
		}
		return false;
	}

	public boolean isRemoteVideoEnable(FeedInfo feedInfo) {
		Log.I("AlipayRtcClient", "isRemoteVideoEnable");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.equals(feedInfo)) {
				return info.handler.isRemoteVideoEnabled();
			}
		}
		return false;
	}

	/**
	 * A null code is dropped without any listener callback. The other fields come from doRegister.
	 */
	public void joinCode(String code) {
		Log.I("AlipayRtcClient", "joinCode");
		if (code == null) {
			return;
		}
		RoomInfoReq req = new RoomInfoReq();
		req.bizName = this.bizName;
		req.subBiz = this.subBiz;
		req.roomCode = code;
		req.token = this.deviceToken;
		req.uid = this.uid;
		this.signalSender.getRoomInfo(req);
	}

	/**
	 * Same ordering as createRoom: the in-room check comes before the timeouts are cleared, and
	 * the null check after.
	 */
	public void joinRoom(JoinRoomParams params) {
		Log.I("AlipayRtcClient", "joinRoom");
		if (isCreateOrJoin) {
			notifyError(-116, "is in room now, please leave room and try again!");
			return;
		}
		this.clearAllTimeoutActions();
		if (params == null) {
			notifyError(-116, "params invalid, params = null!");
			return;
		}
		JoinRoomReqInfo reqParams = new JoinRoomReqInfo();
		reqParams.uid = params.uid;
		reqParams.bizName = params.bizName;
		reqParams.subBiz = params.subBiz;
		reqParams.roomId = params.roomId;
		reqParams.rtoken = params.rtoken;
		reqParams.signature = params.signature;
		reqParams.extraInfo = params.extraInfo;
		reqParams.envType = params.envType;
		this.roomParameters.bizName = reqParams.bizName;
		this.roomParameters.subBiz = reqParams.subBiz;
		this.roomParameters.uid = reqParams.uid;
		this.roomParameters.roomId = reqParams.roomId;
		this.roomParameters.token = reqParams.rtoken;
		reqParams.appId = params.appid;
		reqParams.workspaceId = params.worksapceId;
		this.signalSender.joinRoom(reqParams);

		this.roomReportInfo = new RoomReportInfo();
		this.roomReportInfo.bizName = params.bizName;
		this.roomReportInfo.subBiz = params.subBiz;
		this.roomReportInfo.uid = params.uid;
		this.roomReportInfo.roomId = params.roomId;
		// A joiner always reports room type 2. Its engine comes from envType, where createRoom
		// reports 0.
		this.roomReportInfo.roomType = 2;
		this.roomReportInfo.roomRole = 1;
		this.roomReportInfo.roomEngine = params.envType;
		this.roomReportInfo.beginTimestamp = System.currentTimeMillis();

		this.photoStatePermissionRequestSuspended = false;
		if (!AppCommonUtility.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				requesetPermission(new String[] {Manifest.permission.READ_PHONE_STATE}, 1026);
			} else {
				notifyError(-106, "no READ_PHONE_STATE permission");
			}
		}

		sendRoomTimeoutMsg(params.timeout);
	}

	/**
	 * The leave signal, heartbeat removal and onLeaveRoom(0) happen only while in a room. The
	 * cleanup below always runs, so a second call just clears empty lists.
	 */
	public void leaveRoom() {
		Log.I("AlipayRtcClient", "leaveRoom");
		if (isCreateOrJoin) {
			LeaveRoomReqInfo leaveRoomReqParams = new LeaveRoomReqInfo();
			leaveRoomReqParams.sessionId = currentSessionId;
			this.signalSender.leaveRoom(leaveRoomReqParams);
			this.handler.removeCallbacks(heartbeatRunnable);
			if (this.eventListener != null) {
				this.eventListener.onLeaveRoom(0);
			}
		}
		this.isCreateOrJoin = false;
		synchronized (subscriberStreamHandlerInfos){
			for (StreamHandlerInfo info: subscriberStreamHandlerInfos) {
				if (info != null && info.subscribeReportInfo != null) {
					// The close code is set before releaseResource so it is already in place when
					// the stream is released.
					info.subscribeReportInfo.pcClosedCode = 0;
				}
				releaseResource(info);
			}
			subscriberStreamHandlerInfos.clear();
		}

		synchronized (unsubscribeStreamHandlerInfos){
			// Pending unsubscribe entries are dropped without releaseResource.
			unsubscribeStreamHandlerInfos.clear();
		}

		synchronized (publishStreamHandlerInfos){
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info != null && info.publishReportInfo != null) {
					info.publishReportInfo.pcClosedCode = 0;
				}
				releaseResource(info);
			}
			publishStreamHandlerInfos.clear();
		}

		synchronized (unpublishStreamHandlerInfos){
			unpublishStreamHandlerInfos.clear();
		}

		this.clearAllTimeoutActions();
	}

	public void leaveRoomWithInterupt(int reason) {
		Log.I("AlipayRtcClient", "leaveRoomWithInterupt");
		// Needs a prior createRoom or joinRoom, since roomReportInfo starts out null.
		this.roomReportInfo.lastEventCode = reason;
		this.leaveRoom();
	}

	/**
	 * enable == true means mute: handler audio is turned off and the mic is muted. The
	 * process-wide mic mute is applied once per handler, and not at all when no publish handler
	 * exists.
	 */
	public void muteAllLocalAudio(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllLocalAudio");
		synchronized (publishStreamHandlerInfos){
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info == null || info.handler == null) {
					continue;
				}
				info.handler.setLocalAudioEnabled(!enable);
				WebRtcAudioRecord.setMicrophoneMute(enable);
			}
		}
	}

	/**
	 * enable == true turns the camera off on every publish handler.
	 */
	public void muteAllLocalVideo(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllLocalVideo");
		synchronized (publishStreamHandlerInfos){
			for(StreamHandlerInfo info: publishStreamHandlerInfos) {
				if (info == null || info.handler == null) {
					continue;
				}
				info.handler.setCameraEnable(!enable);
			}
		}
		
	}

	/**
	 * enable == true silences every subscribed stream.
	 */
	public void muteAllRemoteAudio(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllRemoteAudio");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			info.handler.setRemoteAudioEnabled(!enable);
		}
		
		
	}

	public void muteAllRemoteVideo(boolean enable) {
		Log.I("AlipayRtcClient", "muteAllRemoteVideo");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			info.handler.setVideoEnable(!enable);
		}
	}

	/**
	 * The info argument is ignored; this always acts on the camera publish stream.
	 */
	public void muteLocalAudio(LocalAudioInfo localAudioInfos, boolean enable) {
		Log.I("AlipayRtcClient", "muteLocalAudio");
		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			streamHandlerInfo.handler.setLocalAudioEnabled(!enable);
			WebRtcAudioRecord.setMicrophoneMute(enable);
		}
	}

	public void muteLocalVideo(LocalVideoInfo localVideoInfos, boolean enable) {
		Log.I("AlipayRtcClient", "muteLocalVideo");
		StreamHandlerInfo streamHandlerInfo = this.findPublishStreamHandlerInfoFromVideoSource(PublishVideoSource.VIDEO_SOURCE_CAMERA);
		if (streamHandlerInfo != null && streamHandlerInfo.handler != null) {
			streamHandlerInfo.handler.setCameraEnable(!enable);
		}
	}

	/**
	 * Matches on feedId only and stops at the first match.
	 */
	public void muteRemoteAudio(RemoteAudioInfo remoteAudioInfo, boolean enable) {
		Log.I("AlipayRtcClient", "muteRemoteAudio");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.feedId.equals(remoteAudioInfo.feedId)) {
				info.handler.setRemoteAudioEnabled(!enable);
				break;
			}
		}
	}

	public void muteRemoteVideo(RemoteVideoInfo readmoteVideInfo, boolean enable) {
		Log.I("AlipayRtcClient", "muteRemoteVideo");
		for(StreamHandlerInfo info: subscriberStreamHandlerInfos) {
			if (info.feedInfo.feedId.equals(readmoteVideInfo.feedId)) {
				info.handler.setVideoEnable(!enable);
				break;
			}
		}
	}

	/**
	 * Only request 1027 is handled. Publishing uses screenSharedPublishConfig, which must be set
	 * before the capture request is made.
	 */
	public void onActivityResult(int requestCode, int resultCode,
								 android.content.Intent data) {
		Log.I("AlipayRtcClient", "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
		switch (requestCode) {
			// screen sharing permission request
			case 1027:
				AlipayRtcClient.mediaProjectionPermissionResultCode = resultCode;
				AlipayRtcClient.mediaProjectionPermissionResultData = data;
				if (resultCode == Activity.RESULT_OK) {
					this.publishInner(screenSharedPublishConfig);
				}
				break;
		}
	}

}
