/*
 * Registration request of four public string fields, each null until set; toString wraps every
 * value in single quotes, so a null prints as 'null'.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

public class DeviceRegisterReq {
    public String bizName;
    public String subBiz;
    public String uid;
    public String sign;

    @Override
    public String toString() {
        return "DeviceRegisterReq{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
