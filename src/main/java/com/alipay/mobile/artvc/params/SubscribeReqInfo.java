/*
 * Body of the subscribe request: the remote feed and the session, plus the audio and video flags;
 * toString prints JSON.
 */
package com.alipay.mobile.artvc.params;

/**
 * Subscribe request for one remote feed.
 */
public class SubscribeReqInfo {
    public String feedId;
    public String sessionId;
    public boolean audioEnable;
    public boolean videoEnable;

    @Override
    public String toString() {
        return "SubscribeReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
