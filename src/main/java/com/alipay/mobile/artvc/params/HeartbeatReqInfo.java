/*
 * Carries only the session id; toString prints the class name and its JSON.
 */
package com.alipay.mobile.artvc.params;

/**
 * Keeps the room session alive.
 */
public class HeartbeatReqInfo {
    public String sessionId;

    @Override
    public String toString() {
        return "HeartbeatReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
