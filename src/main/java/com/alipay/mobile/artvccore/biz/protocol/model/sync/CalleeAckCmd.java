/*
 * Callee acknowledgement command carrying the room, the callee status and the TURN and STUN server
 * lists; init fixes opcmd to the CALLEE_ACK code during construction.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

public class CalleeAckCmd extends AbstractCmd {

    public String roomId;
    /** 被叫端状态 */
    public Integer calleeStatus;

    /** turn服务器列表 **/
    public List<IceServerInfo> turnServer;

    /** stun服务器列表 **/
    public List<IceServerInfo> stunServer;

    /**
     * calleeStatus is a boxed Integer, so this returns null when no status was set, unlike the int
     * fields of CallCmd; unboxing the result without a check throws NullPointerException.
     */
    public Integer getCalleeStatus() {
        return calleeStatus;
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
        setOpcmd(SyncCmd.CALLEE_ACK.getCode());
    }

    public void setCalleeStatus(Integer calleeStatus) {
        this.calleeStatus = calleeStatus;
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
        // No uid is held here, so every field prints as is, with the server lists shown through
        // their own toString.
        return "CalleeAckCmd{" +
                "roomId='" + roomId + '\'' +
                ", calleeStatus=" + calleeStatus +
                ", stunServer=" + stunServer +
                ", turnServer=" + turnServer +
                '}';
    }
}
