/*
 * Flattens one batch of WebRTC stats reports into a fresh debug map and adds CPU usage when a
 * monitor is set; nothing carries over between calls.
 */
package com.alipay.mobile.artvc.statistic;

import alipay.webrtc.StatsReport;

import com.alipay.mobile.artvc.monitor.CpuMonitor;

/**
 * Turns each batch of stats reports into a StatisticInfoForDebug.
 */
public class StatisticInfo {
    public final CpuMonitor cpuMonitor;

    public StatisticInfo(CpuMonitor cpuMonitor) {
        this.cpuMonitor = cpuMonitor;
    }

    public StatisticInfoForDebug updateEncoderStatistics(StatsReport[] reports) {
        StatisticInfoForDebug info = new StatisticInfoForDebug();
        if (reports != null) {
            for (StatsReport report : reports) {
                for (StatsReport.Value value : report.values) {
                    // The key is type.name, e.g. type ssrc with value bytesSent gives
                    // ssrc.bytesSent; a repeated key keeps its place but takes the later value.
                    info.values.put(report.type + "." + value.name, value.value);
                }
            }
        }
        if (cpuMonitor != null) {
            info.cpuUsage = cpuMonitor.getCpuUsage();
        }
        return info;
    }
}
