// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.common.logging.api;

public class BizType {
    public static final String AP_MULTIMEDIA = "APMultiMedia";
}
