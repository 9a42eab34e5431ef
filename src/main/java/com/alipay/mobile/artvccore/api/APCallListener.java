package com.alipay.mobile.artvccore.api;

/**
 * Listener the session engine hands to its manager.
 */
public interface APCallListener {
}
