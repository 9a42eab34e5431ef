/*
 * Holds one eagerly created instance whose configuration field is volatile, so a configuration set
 * on one thread is seen by getCommonConfig on other threads. setCommonConfig turns null into fresh
 * defaults, so getCommonConfig never returns null.
 */
package com.alipay.mobile.artvccore.biz.config;

import com.alipay.mobile.artvccore.biz.config.item.ARTVCConfig;

/**
 * The session layer's configuration; its defaults hold until a configuration is set.
 */
public class ConfigMgr {
    public static class CommonConfig {
        public ARTVCConfig artvcConfig = new ARTVCConfig();
    }

    private static final ConfigMgr INSTANCE = new ConfigMgr();
    private volatile CommonConfig commonConfig = new CommonConfig();

    public static ConfigMgr getInstance() {
        return INSTANCE;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public void setCommonConfig(CommonConfig config) {
        commonConfig = config == null ? new CommonConfig() : config;
    }
}
