/*
 * Registers a device's push token for a user: deviceType and deviceTokenByUm describe the device,
 * and userLoginId identifies its owner.
 */
package com.telvimex.iih.data.api.model;

/**
 * @模块：推送
 **/
public class UmengDeviceToken extends UserRequest{

    public String deviceType;
    public String userLoginId;
    public String deviceTokenByUm;

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * These overrides route the inherited userLoginId accessors to the field declared here.
     * Setting it through a UserRequest reference therefore fills this request's value.
     */
    @Override
    public String getUserLoginId() {
        return userLoginId;
    }

    public String getDeviceTokenByUm() {
        return deviceTokenByUm;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setDeviceTokenByUm(String deviceTokenByUm) {
        this.deviceTokenByUm = deviceTokenByUm;
    }
}
