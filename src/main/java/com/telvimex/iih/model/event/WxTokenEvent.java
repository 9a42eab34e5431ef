package com.telvimex.iih.model.event;

/**
 * WeChat sign-in code handed from the WeChat entry screen to the home screen.
 */
public class WxTokenEvent {

    public String code;

    public WxTokenEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
