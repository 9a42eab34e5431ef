/*
 * Body of the unsubscribe request, naming the stream by its session and stream id.
 */
package com.alipay.mobile.artvc.params;

/**
 * Stops receiving one stream.
 */
public class UnsubscribeReqInfo {
    public String sessionId;
    public String streamId;

    @Override
    public String toString() {
        return "UnsubscribeReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
