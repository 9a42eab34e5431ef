/*
 * Extends BaseModel with three strings, wechat and two upper-case fields that its own comments
 * mark as notices; the accessors only read and write them.
 */
package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

public class FindSubscribeResponse extends BaseModel {
    public String wechat;//本人微信
    /**
     * The upper-case names are kept as they are, so the accessors are getHOSPITAL_TASK_RESULT and
     * setHOSPITAL_TASK_RESULT rather than camel case.
     */
    public String HOSPITAL_TASK_RESULT;//陪护任务公告
    public String HOSPITAL_ORDER_UPDATE;//陪护出诊公告

    public String getHOSPITAL_ORDER_UPDATE() {
        return HOSPITAL_ORDER_UPDATE;
    }

    public String getHOSPITAL_TASK_RESULT() {
        return HOSPITAL_TASK_RESULT;
    }

    public String getWechat() {
        return wechat;
    }

    public void setHOSPITAL_ORDER_UPDATE(String HOSPITAL_ORDER_UPDATE) {
        this.HOSPITAL_ORDER_UPDATE = HOSPITAL_ORDER_UPDATE;
    }

    public void setHOSPITAL_TASK_RESULT(String HOSPITAL_TASK_RESULT) {
        this.HOSPITAL_TASK_RESULT = HOSPITAL_TASK_RESULT;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
