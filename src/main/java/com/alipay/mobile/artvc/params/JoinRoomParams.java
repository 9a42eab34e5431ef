/*
 * Inputs for joining an existing room: room id and rtoken plus the same identity fields as
 * CreateRoomParams, an environment type and a timeout.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class JoinRoomParams {

    /**
     * Values for envType, which defaults to ENV_TYPE_ALIPAY (0).
     */
    public static final int ENV_TYPE_ALIPAY = 0;
    public static final int EVN_TYPE_ALIYUN = 1;

    public String roomId;
    public String uid;
    public String rtoken;
    public String bizName;
    public String subBiz;
    public String signature;
    public JSONObject extraInfo;
    public String appid             = null;
    public String worksapceId       = null;
    public int envType    = ENV_TYPE_ALIPAY;

    public int timeout = 60;
}
