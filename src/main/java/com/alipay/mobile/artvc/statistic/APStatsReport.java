package com.alipay.mobile.artvc.statistic;

/**
 * The SDK's copy of one WebRTC stats report entry.
 */
public class APStatsReport {
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
