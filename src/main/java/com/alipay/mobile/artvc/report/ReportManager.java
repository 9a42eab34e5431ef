package com.alipay.mobile.artvc.report;

/**
 * Hands the client's reports to the ReportInterface the host set; drops them when there is none.
 */
public class ReportManager {
    public ReportInterface reportInterface;

    public ReportManager(ReportInterface reportInterface) {
        this.reportInterface = reportInterface;
    }

    public <T> void reportData(int type, T data) {
        if (reportInterface != null) {
            reportInterface.reportData(type, data);
        }
    }
}
