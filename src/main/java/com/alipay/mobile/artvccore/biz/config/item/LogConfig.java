package com.alipay.mobile.artvccore.biz.config.item;

/**
 * Log settings of the common configuration.
 */
public class LogConfig {
}
