package com.alipay.mobile.artvc.report.params;

/**
 * One publish: room figures, results and the milliseconds from beginTimeStamp to each step.
 */
public class PublishReportInfo extends BaseReportInfo {
    public int publish;
    public int publishResponse;
    public int sendOffer;
    public int recvAnswer;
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
