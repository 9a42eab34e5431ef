package com.alipay.mobile.artvc.params;

/**
 * Which remote feed to stop receiving.
 */
public class UnsubscribeConfig {
    public FeedInfo feedInfo;

    @Override
    public String toString() {
        return "UnsubscribeConfig" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
