package com.alipay.mobile.artvc.statistic;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every value of the last stats reports, by report type and name, for debugging.
 */
public class StatisticInfoForDebug {
    public final Map<String, String> values = new LinkedHashMap<>();
    public int cpuUsage;

    @Override
    public String toString() {
        return "StatisticInfoForDebug" + values;
    }
}
