package com.alipay.mobile.artvc.params;

/**
 * The signalling server kind; AlipayRtcEngine.setServerType only logs it.
 */
public enum ServerType {
    ALIPAY,
    ALIYUN
}
