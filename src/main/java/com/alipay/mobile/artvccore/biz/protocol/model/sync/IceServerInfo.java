package com.alipay.mobile.artvccore.biz.protocol.model.sync;

/**
 * A STUN or TURN server the call commands carry.
 */
public class IceServerInfo {
    public String url;
    public String username;
    public String credential;
}
