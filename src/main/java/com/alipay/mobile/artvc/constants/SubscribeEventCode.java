/*
 * Codes passed to onSubscribeEvent and onUnsubscribeEvent.
 */
package com.alipay.mobile.artvc.constants;

public enum SubscribeEventCode {
    SUBSCRIBE_START,
    SUBSCRIBE_SUCCESS,
    SUBSCRIBE_FAIL,
    SUBSCRIBE_DISCONNECT,
    UNSUBSCRIBE_SUCCESS,
    UNSUBSCRIBE_FAIL
}
