/*
 * A report string tagged with its session and stream; TimeReportReqInfo and QualityReportReqInfo
 * each hold one.
 */
package com.alipay.mobile.artvc.params;

/**
 * One statistics report about a stream.
 */
public class StreamReportInfo {
    public String report;
    public String sessionId;
    public String streamId;

    @Override
    public String toString() {
        return "StreamReportInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
