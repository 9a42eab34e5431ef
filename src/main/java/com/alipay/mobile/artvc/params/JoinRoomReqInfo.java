/*
 * Plain request data; toString gives the class name followed by fastjson's JSON of its fields, for
 * logs.
 */
package com.alipay.mobile.artvc.params;

/**
 * Join-room request the client hands to SignalSender.
 */
public class JoinRoomReqInfo {
    public String uid;
    public String bizName;
    public String subBiz;
    public String roomId;
    public String rtoken;
    public String signature;
    /**
     * A fastjson object, written into toString as nested JSON.
     */
    public com.alibaba.fastjson.JSONObject extraInfo;
    public int envType;
    public String appId;
    public String workspaceId;

    @Override
    public String toString() {
        return "JoinRoomReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
