package com.alipay.mobile.artvc.report.params;

/**
 * What publish and subscribe reports share: the room, the results and the connection steps,
 * each step in milliseconds from beginTimeStamp.
 */
public class BaseReportInfo {
    public String uid;
    public String roomId;
    public String bizName;
    public String subBiz;
    public String feedId;
    public int roomType;
    public int roomRole;
    public int roomEngine;
    public int roomResult;
    public int createOrJoinResponse;
    public long beginTimeStamp;
    public int signalResult;
    public int peerConnectionResult;
    public int sendCandidate;
    public int sendRemoveCandidate;
    public int recvCandidate;
    public int pcConnectComplete;
    public int pcClosed;
    public int pcClosedCode;
}
