package com.alipay.mobile.artvc.report;

/**
 * Where publish (type 0) and subscribe (type 1) reports go.
 */
public interface ReportInterface {
    <T> void reportData(int type, T data);
}
