/*
 * Call command carrying the caller, room, media and call type, and the TURN and STUN server lists.
 * The constructor fixes opcmd to the CALL code through init, and fastjson output from seiralToJSON
 * picks up these public fields and getters.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

/**
 * 呼叫命令
 */
public class CallCmd extends AbstractCmd {

    /** 呼叫者uid */
    public String callerUid;
    /** 房间号 */
    public String roomId;
    /** 媒体类型 */
    public int mediaType;
    /** 呼叫类别 */
    public int callType;

    /** turn服务器列表 **/
    public List<IceServerInfo> turnServer;

    /** stun服务器列表 **/
    public List<IceServerInfo> stunServer;

    public int getCallType() {
        return callType;
    }

    public String getCallerUid() {
        return callerUid;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<IceServerInfo> getStunServer() {
        return stunServer;
    }

    public List<IceServerInfo> getTurnServer() {
        return turnServer;
    }

    /**
     * Called from the AbstractCmd constructor, so every new CallCmd has opcmd set to the
     * SyncCmd.CALL code before any setter runs.
     */
    @Override
    public void init() {
        setOpcmd(SyncCmd.CALL.getCode());
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallerUid(String callerUid) {
        this.callerUid = callerUid;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    public void setStunServer(List<IceServerInfo> stunServer) {
        this.stunServer = stunServer;
    }

    public void setTurnServer(List<IceServerInfo> turnServer) {
        this.turnServer = turnServer;
    }
    @Override
    public String toString() {
        // The log form drops the first 11 characters of callerUid and shows the rest, so a
        // 15-character uid prints its last 4. An empty or null uid prints null, and a non-empty
        // uid shorter than 11 characters makes substring throw StringIndexOutOfBoundsException.
        return "CallCmd{" +
                "callerUid='" + (TextUtils.isEmpty(callerUid) ? "null" : callerUid.substring(11)) + '\'' +
                ", roomId='" + roomId + '\'' +
                ", mediaType=" + mediaType +
                ", callType=" + callType +
                ", turnServer=" + turnServer +
                ", stunServer=" + stunServer +
                '}';
    }
}
