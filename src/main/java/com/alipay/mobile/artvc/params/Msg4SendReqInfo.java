package com.alipay.mobile.artvc.params;

/**
 * An IM message to the users of the room (all of them when users is empty).
 */
public class Msg4SendReqInfo {
    public java.util.List<String> users;
    public String msg;
    public long msgId;
    public String sessionId;
    public long timestamp;

    @Override
    public String toString() {
        return "Msg4SendReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
