package com.alipay.mobile.artvccore.api;

/**
 * Session engine argument, passed through to its manager.
 */
public class TextMessage {
}
