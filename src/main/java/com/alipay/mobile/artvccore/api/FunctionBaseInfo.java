package com.alipay.mobile.artvccore.api;

/**
 * Kinds of calls in a session and the ways to answer one.
 */
public class FunctionBaseInfo {
    public enum FunctionType { AUDIO, VIDEO }

    public enum CallReplyType { ACCEPT, REFUSE, BUSY, TIMEOUT }
}
