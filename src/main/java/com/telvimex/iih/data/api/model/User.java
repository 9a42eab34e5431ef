/*
 * Login and registration request: phone number, password or captcha, device type and push token,
 * login mode and channel id.
 */
package com.telvimex.iih.data.api.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @模块：用户模块的bean
 **/
public class User extends UserRequest {

    public String phoneNumber;
    @JSONField(name = "passWord")
    public String password;
    public String deviceType;
    public String deviceTokenByUm;
    @JSONField(name = "userLoginmode")
    public String userLoginMode;
    public String channelId;
    @JSONField(name = "verificationCode")
    public String captcha;
    /**
     * Empty constructor, so every field starts null and callers set only those the chosen login
     * mode needs.
     */
    public User() {
    }


    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceTokenByUm() {
        return deviceTokenByUm;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserLoginMode() {
        return userLoginMode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTokenByUm(String deviceTokenByUm) {
        this.deviceTokenByUm = deviceTokenByUm;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserLoginMode(String userLoginMode) {
        this.userLoginMode = userLoginMode;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
