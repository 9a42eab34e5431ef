/*
 * Holds the two-phase schedule that QualityReportMgr reads, with every value in seconds. Sampling
 * runs every sampleInterval1 until step2Ts, then every sampleInterval2 until reportEndTs.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import com.alibaba.fastjson.annotation.JSONField;

public class QualityReportConfig {

    @JSONField(name = "step1Ts")
    public int step1Ts = 0;
    /**
     * Dividing an rpc interval by its sample interval gives the samples per report, e.g. 15 / 5 =
     * 3 for phase one and 15 / 15 = 1 for phase two.
     */
    @JSONField(name = "rpcInterval1")
    public int rpcInterval1 = 15;
    @JSONField(name = "sampleInterval1")
    public int sampleInterval1 = 5;
    @JSONField(name = "step2Ts")
    public int step2Ts = 180;
    @JSONField(name = "rpcInterval2")
    public int rpcInterval2 = 15;
    @JSONField(name = "sampleInterval2")
    public int sampleInterval2 = 15;
    @JSONField(name = "reportEndTs")
    public int reportEndTs = 3600;

    @Override
    public String toString() {
        return "QualityReportConfig{" + "step1Ts=" + step1Ts +
                ", rpcInterval1=" + rpcInterval1 +
                ", sampleInterval1=" + sampleInterval1 +
                ", step2Ts=" + step2Ts +
                ", rpcInterval2=" + rpcInterval2 +
                ", sampleInterval2=" + sampleInterval2 +
                ", reportEndTs=" + reportEndTs +
                '}';
    }
}
