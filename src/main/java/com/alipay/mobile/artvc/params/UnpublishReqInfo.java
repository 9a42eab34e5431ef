/*
 * Body of the unpublish request, naming the stream by its session and stream id.
 */
package com.alipay.mobile.artvc.params;

/**
 * Stops publishing one stream.
 */
public class UnpublishReqInfo {
    public String sessionId;
    public String streamId;

    @Override
    public String toString() {
        return "UnpublishReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
