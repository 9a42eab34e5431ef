package com.alipay.mobile.artvc.monitor;

/**
 * The CPU use the statistics report with each sample; set by the host, 0 until then.
 */
public class CpuMonitor {
    public volatile int cpuUsage;

    public int getCpuUsage() {
        return cpuUsage;
    }
}
