/*
 * Public, mutable inputs for creating a room: caller uid, business names, signature, room type,
 * JSON extras, app and workspace ids, and a timeout, each with a default.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class CreateRoomParams {
    /**
     * type defaults to TYPE_RTC (2); TYPE_LIVE (3) is the other value defined here.
     */
    public static final int TYPE_RTC  = 2;
    public static final int TYPE_LIVE = 3;

    public String uid           = null;
    public String bizName       = null;
    public String subBiz        = null;
    public int    type          = TYPE_RTC;
    public String signature     = null;
    public JSONObject extraInfo;
    public String appid             = null;
    public String worksapceId       = null;
    /**
     * Defaults to 60; no unit is applied in this class.
     */
    public int timeout      = 60;

    /**
     * appid and worksapceId are left out of this output.
     */
    @Override
    public String toString() {
        return "CreateRoomParams{" +
                "uid='" + uid + '\'' +
                ", bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", type=" + type +
                ", signature='" + signature + '\'' +
                ", extraInfo=" + extraInfo +
                ", timeout=" + timeout +
                '}';
    }
}
