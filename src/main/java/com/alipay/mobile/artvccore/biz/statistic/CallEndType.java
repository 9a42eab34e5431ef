package com.alipay.mobile.artvccore.biz.statistic;

/**
 * How a call ended, with the value its report carries.
 */
public enum CallEndType {
    CALLEE_EXIT("calleeExit"),
    CALLING_ERROR("callingError");

    private final String value;

    CallEndType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
