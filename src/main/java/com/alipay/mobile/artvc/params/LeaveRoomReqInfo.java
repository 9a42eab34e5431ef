/*
 * Carries only the session id; toString prints the class name and JSON.
 */
package com.alipay.mobile.artvc.params;

/**
 * Leaves the room session.
 */
public class LeaveRoomReqInfo {
    public String sessionId;

    @Override
    public String toString() {
        return "LeaveRoomReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
