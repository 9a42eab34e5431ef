package com.alipay.mobile.artvc.report.params;

/**
 * One subscribe: room figures, results and the milliseconds from beginTimeStamp to each step.
 */
public class SubscribeReportInfo extends BaseReportInfo {
    public int recvFeed;
    public int subscribe;
    public int subscribeResponse;
    public int recvOffer;
    public int sendAnswer;
    public int firstFrame;
    public int recvAudio;
    public int recvVideo;

    @Override
    public String toString() {
        return "SubscribeReportInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
