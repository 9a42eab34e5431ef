package com.alipay.mobile.artvc.statistic;

/**
 * When quality samples are taken: the first step from step1StartTime every sampleInterval1 for
 * interval1, then the second likewise (seconds).
 */
public class QualityReport {
    public int step1StartTime;
    public int interval1;
    public int sampleInterval1;
    public int step2StartTime;
    public int interval2;
    public int sampleInterval2;
}
