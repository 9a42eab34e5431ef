package com.alipay.mobile.artvccore.biz.statistic;

/**
 * Told each time QualityReportMgr takes a quality sample.
 */
public interface IQualityReport {
    void onQualitySample(long time, int sampleNum);
}
