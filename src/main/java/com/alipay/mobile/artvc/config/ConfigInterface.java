package com.alipay.mobile.artvc.config;

/**
 * Takes a new configuration as JSON.
 */
public interface ConfigInterface {
    void updateConfig(String jsonString);
}
