/*
 * Request for the first-screen login step. It carries a phone number and two configuration keys on
 * top of the UserRequest fields.
 */
package com.telvimex.iih.data.api.model;

/**
 * 首页登陆
 */

public class FirstLanding extends UserRequest {

    public String protocolConfigTime;
    public String agreementUrlConfig;
    public String phoneNumber;

    public String getAgreementUrlConfig() {
        return agreementUrlConfig;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProtocolConfigTime() {
        return protocolConfigTime;
    }

    public void setAgreementUrlConfig(String agreementUrlConfig) {
        this.agreementUrlConfig = agreementUrlConfig;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProtocolConfigTime(String protocolConfigTime) {
        this.protocolConfigTime = protocolConfigTime;
    }

    /**
     * Presets the two config fields to fixed key strings, so every new instance asks for those
     * keys unless a setter replaces them. phoneNumber stays null until it is set.
     */
    public FirstLanding() {
        this.protocolConfigTime = "PROTOCOL_CONFIG_TIME";
        this.agreementUrlConfig = "AGREEMENT_URL";
    }
}
