/*
 * Holds one stream's latest stats in a JSON map that the parse methods fill and each quality
 * report sends, and keeps an available-bandwidth estimate in kbps for the threshold checks and the
 * real-time snapshot. startReport acts as a tick: the first call starts the clock, later calls
 * send when a sample is due, and stopReport sends one last report.
 */
package com.alipay.mobile.artvc.statistic;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import alipay.webrtc.StatsReport;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.client.PeerConnectionClient;
import com.alipay.mobile.artvc.monitor.CpuMonitor;

/**
 * Statistics of one stream. The connect time goes out as a time-cost report (message 1024 on the
 * given handler) once the connection is up; the stats values gathered while reporting go out as
 * a quality report (message 1025) each sample interval of the step it is in and when reporting stops.
 * Both carry a ReportInfo with the report JSON and the stream's extra info.
 */
public class StatisticsManager<T> {
    public static final int MSG_TIME_REPORT = 1024;
    public static final int MSG_QUALITY_REPORT = 1025;
    /** Below this available bandwidth (kbps) the link counts as low, at or above the other as enough. */
    public static final double LOW_BANDWIDTH_KBPS = 100;
    public static final double ENOUGH_BANDWIDTH_KBPS = 300;

    /**
     * Static, so shared by every instance; route goes into each real-time snapshot.
     */
    public static String selectedCandidatePairId = "";
    public static String route = "";

    public static class ReportInfo<T> {
        public String report;
        public T extraInfo;

        public ReportInfo(String report, T extraInfo) {
            this.report = report;
            this.extraInfo = extraInfo;
        }
    }

    public final Handler handler;
    public final PeerConnectionClient.PeerConnectionParameters params;
    public final T extraInfo;
    public final CpuMonitor cpuMonitor;
    public QualityReport config;
    /**
     * Keyed by source prefix; a new value for a key overwrites the old one, so each quality report
     * carries the current state, not a history.
     */
    public final JSONObject values = new JSONObject();
    public long connectStart;
    public boolean reporting;
    public long reportStart;
    public long lastReportTime;
    /**
     * -1 means no estimate yet.
     */
    public double availableBandwidth = -1;
    public int cpuUsage;

    public StatisticsManager(Handler handler, PeerConnectionClient.PeerConnectionParameters params, T extraInfo, CpuMonitor cpuMonitor) {
        this.handler = handler;
        this.params = params;
        this.extraInfo = extraInfo;
        this.cpuMonitor = cpuMonitor;
    }

    public void setConfig(QualityReport config) {
        this.config = config;
    }

    public void startEstablishConnecting() {
        connectStart = SystemClock.elapsedRealtime();
    }

    public void EndEstablishConnecting(String result) {
        JSONObject report = new JSONObject();
        report.put("result", result);
        // connectStart 0 means startEstablishConnecting never ran, giving a cost of 0; a start at
        // 10000 and an end at 12500 give 2500 ms.
        report.put("connectCost", connectStart == 0 ? 0 : SystemClock.elapsedRealtime() - connectStart);
        send(MSG_TIME_REPORT, report.toJSONString());
    }

    public void startReport() {
        long now = SystemClock.elapsedRealtime();
        // The first call only arms reporting and sends nothing.
        if (!reporting) {
            reporting = true;
            reportStart = lastReportTime = now;
        } else if (config != null) {
            // Steps start at their times since reporting began; the step reached sets the interval.
            long elapsed = now - reportStart;
            // Example: step1StartTime 5, sampleInterval1 2, step2StartTime 60, sampleInterval2 10;
            // at elapsed 6 s with no report yet, 6 < 60 picks 2, and 6 >= 5 and 6 >= 2 send; after
            // 60 s reports are 10 s apart. A zero interval never sends.
            int sampleInterval = elapsed >= config.step2StartTime * 1000L ? config.sampleInterval2 : config.sampleInterval1;
            if (elapsed >= config.step1StartTime * 1000L && sampleInterval > 0 && now - lastReportTime >= sampleInterval * 1000L) {
                sendQualityReport();
            }
        }
    }

    public void stopReport() {
        if (reporting) {
            // The last report goes out before the flag clears; a later startReport starts a fresh
            // clock.
            sendQualityReport();
            reporting = false;
        }
    }

    public void conferenceDisconnectiong(String reason) {
        // A null reason is stored as closed.
        values.put("disconnect", reason == null ? "closed" : reason);
    }

    public void parseValueWithSSRC(StatsReport report) {
        if ("ssrc".equals(report.type)) {
            for (StatsReport.Value value : report.values) {
                values.put("ssrc." + value.name, value.value);
            }
        }
    }

    public void parseValueWithSelectCandidatePairId(boolean isAudio, APStatsReport.Value value) {
        // Separate prefixes keep audio values and other channel values from overwriting each
        // other.
        values.put((isAudio ? "audio." : "channel.") + value.name, value.value);
    }

    public void parseSelectChannelValues(boolean isSelected, StatsReport.Value value, double timestamp) {
        if (isSelected) {
            values.put("pair." + value.name, value.value);
        }
    }

    public void parseVideoBweInfo(boolean isVideoBwe, StatsReport.Value value) {
        if (!isVideoBwe) {
            return;
        }
        values.put("bwe." + value.name, value.value);
        // A sending stream reads the send-side estimate, any other stream the receive side.
        String name = params != null && params.videoSend ? "googAvailableSendBandwidth" : "googAvailableReceiveBandwidth";
        if (name.equals(value.name)) {
            try {
                // Dividing by 1000 gives kbps for the thresholds, e.g. 250000 gives 250: not low
                // (under 100) and not enough (300 or more); a non-numeric value keeps the last
                // estimate.
                availableBandwidth = Double.parseDouble(value.value) / 1000;
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void recordCpuUsage() {
        if (cpuMonitor != null) {
            cpuUsage = cpuMonitor.getCpuUsage();
        }
    }

    public double getCurrentAvailableWidth() {
        return availableBandwidth;
    }

    public boolean isBandwidthLow() {
        // The >= 0 test keeps the -1 no-estimate state from counting as low.
        return availableBandwidth >= 0 && availableBandwidth < LOW_BANDWIDTH_KBPS;
    }

    public boolean isBandwidthEnough() {
        return availableBandwidth >= ENOUGH_BANDWIDTH_KBPS;
    }

    public RealTimeStatisticReport getRealTimeStatisticReport() {
        RealTimeStatisticReport report = new RealTimeStatisticReport();
        // The single estimate goes to the side this stream uses; the other side reads 0.
        report.availableSendBandwidth = params != null && params.videoSend ? availableBandwidth : 0;
        report.availableReceiveBandwidth = params != null && params.videoSend ? 0 : availableBandwidth;
        report.bytesSent = values.getLongValue("ssrc.bytesSent");
        report.bytesReceived = values.getLongValue("ssrc.bytesReceived");
        report.route = route;
        report.cpuUsage = cpuUsage;
        return report;
    }

    private void sendQualityReport() {
        // cpu is the figure from the last recordCpuUsage call, not read here.
        JSONObject report = new JSONObject(values);
        report.put("cpu", cpuUsage);
        // Resetting the time restarts the interval countdown in startReport.
        lastReportTime = SystemClock.elapsedRealtime();
        send(MSG_QUALITY_REPORT, report.toJSONString());
    }

    private void send(int what, String report) {
        // With no handler the report is dropped.
        if (handler != null) {
            Message.obtain(handler, what, new ReportInfo<>(report, extraInfo)).sendToTarget();
        }
    }
}
