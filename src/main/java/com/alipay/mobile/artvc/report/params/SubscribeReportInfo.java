package com.alipay.mobile.artvc.report.params;

/**
 * One subscribe: room figures, results and the milliseconds from beginTimeStamp to each step.
 */
public class SubscribeReportInfo {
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
    public int recvFeed;
    public int subscribe;
    public int subscribeResponse;
    public int recvOffer;
    public int sendAnswer;
    public int sendCandidate;
    public int sendRemoveCandidate;
    public int recvCandidate;
    public int firstFrame;
    public int pcConnectComplete;
    public int pcClosed;
    public int pcClosedCode;
    public int recvAudio;
    public int recvVideo;

    @Override
    public String toString() {
        return "SubscribeReportInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
