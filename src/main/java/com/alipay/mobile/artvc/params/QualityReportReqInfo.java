/*
 * Carries one final StreamReportInfo, filled in place, as the body of the qualityStatistic
 * request.
 */
package com.alipay.mobile.artvc.params;

/**
 * Call quality report.
 */
public class QualityReportReqInfo {
    public final StreamReportInfo info = new StreamReportInfo();

    @Override
    public String toString() {
        return "QualityReportReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
