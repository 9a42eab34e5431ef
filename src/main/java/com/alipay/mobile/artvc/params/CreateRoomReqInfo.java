/*
 * Plain request data; toString gives the class name followed by fastjson's JSON of its fields, for
 * logs.
 */
package com.alipay.mobile.artvc.params;

/**
 * Create-room request the client hands to SignalSender.
 */
public class CreateRoomReqInfo {
    public String uid;
    public String bizName;
    public String subBiz;
    public String signature;
    /**
     * Serialised as a nested JSON object.
     */
    public com.alibaba.fastjson.JSONObject extra;
    public int roomType;
    public String appId;
    public String workspaceId;

    @Override
    public String toString() {
        return "CreateRoomReqInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
