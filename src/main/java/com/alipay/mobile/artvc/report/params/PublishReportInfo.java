package com.alipay.mobile.artvc.report.params;

/**
 * One publish: room figures, results and the milliseconds from beginTimeStamp to each step.
 */
public class PublishReportInfo {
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
    public int publish;
    public int publishResponse;
    public int sendOffer;
    public int recvAnswer;
    public int sendCandidate;
    public int sendRemoveCandidate;
    public int recvCandidate;
    public int pcConnectComplete;
    public int pcClosed;
    public int pcClosedCode;
    public int audioEnable;
    public int videoEnable;
    public int bitrate;
    public int fps;
    public String resolution;

    @Override
    public String toString() {
        return "PublishReportInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
