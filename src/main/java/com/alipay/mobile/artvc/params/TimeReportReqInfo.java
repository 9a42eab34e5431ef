/*
 * Carries one final StreamReportInfo, filled in place, as the body of the timeStatistic request.
 */
package com.alipay.mobile.artvc.params;

/**
 * Call time-cost report.
 */
public class TimeReportReqInfo {
    public final StreamReportInfo info = new StreamReportInfo();

    @Override
    public String toString() {
        return "TimeReportReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
