/*
 * Join command naming the joining uid and the room plus the TURN and STUN server lists; init sets
 * opcmd to the JOIN_CALL code during construction.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

/**
 * 加入会话命令
 */
public class JoinCallCmd extends AbstractCmd {

    /** peer-join的uid */
    public String joinerUid;

    /** 房间号 */
    public String roomId;

    /** turn服务器列表 **/
    public List<IceServerInfo> turnServer;

    /** stun服务器列表 **/
    public List<IceServerInfo> stunServer;

    public String getJoinerUid() {
        return joinerUid;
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

    @Override
    public void init() {
        setOpcmd(SyncCmd.JOIN_CALL.getCode());
    }

    public void setJoinerUid(String joinerUid) {
        this.joinerUid = joinerUid;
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
        // Unlike the other commands, only the last four characters of joinerUid are logged, and
        // only when it is longer than four. For example, abcdef prints cdef, while abcd, empty or
        // null all print null, so this never throws on short values.
        return "JoinCallCmd{" +
                "joinerUid='" + (!TextUtils.isEmpty(joinerUid) && joinerUid.length() > 4 ?
                joinerUid.substring(joinerUid.length() - 4) : "null") + '\'' +
                ", roomId='" + roomId + '\'' +
                ", stunServer=" + stunServer +
                ", turnServer=" + turnServer +
                '}';
    }
}
