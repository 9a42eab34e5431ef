package com.alipay.mobile.artvccore.biz.config.item;

/**
 * Base of the configuration items parsed from JSON.
 */
public class BaseConfig {
}
