package com.alipay.mobile.artvccore.biz.statistic;

/**
 * Statistics that are sent once, when the call ends.
 */
public interface Statistic {
    void submit();
}
