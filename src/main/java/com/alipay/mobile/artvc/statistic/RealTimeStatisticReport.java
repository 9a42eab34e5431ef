/*
 * Snapshot that StatisticsManager.getRealTimeStatisticReport fills: bandwidth in kbps on the send
 * side for a sending stream and on the receive side otherwise, with the other side 0, plus byte
 * counts, route and CPU use.
 */
package com.alipay.mobile.artvc.statistic;

/**
 * Live figures of one stream, from the last stats reports.
 */
public class RealTimeStatisticReport {
    public double availableSendBandwidth;
    public double availableReceiveBandwidth;
    public long bytesSent;
    public long bytesReceived;
    public String route;
    public int cpuUsage;

    @Override
    public String toString() {
        return "RealTimeStatisticReport{send=" + availableSendBandwidth + ", recv=" + availableReceiveBandwidth
                + ", bytesSent=" + bytesSent + ", bytesReceived=" + bytesReceived + ", route=" + route + "}";
    }
}
