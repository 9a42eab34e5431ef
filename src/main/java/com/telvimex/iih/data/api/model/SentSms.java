/*
 * Holds only phoneNumbers. Unlike most request classes here, it does not extend UserRequest, so no
 * shared request fields come with it.
 */
package com.telvimex.iih.data.api.model;

/**
 * 发送验证码
 */
public class SentSms {
    /**
     * 接收验证码的手机号
     */
    public String phoneNumbers;

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }
}
