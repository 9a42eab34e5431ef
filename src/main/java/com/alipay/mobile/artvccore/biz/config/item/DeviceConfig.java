package com.alipay.mobile.artvccore.biz.config.item;

/**
 * One device setting as DeviceConfigUtils caches it: its raw text, level and fallback, and when it
 * was parsed. It needs parsing again once flagged or an hour after it was parsed.
 */
public class DeviceConfig {
    public static final long MAX_AGE_MS = 60 * 60 * 1000;

    public final String key;
    public String content;
    public String level;
    public String defaultVal;
    public long time;
    public boolean needUpdate;

    public DeviceConfig(String key) {
        this.key = key;
    }

    public void updateTime() {
        time = System.currentTimeMillis();
        needUpdate = false;
    }

    public void setNeedUpdate() {
        needUpdate = true;
    }

    public boolean needUpdate() {
        return needUpdate || System.currentTimeMillis() - time > MAX_AGE_MS;
    }

    @Override
    public String toString() {
        return "DeviceConfig{key=" + key + ", content=" + content + ", level=" + level + ", defaultVal=" + defaultVal + "}";
    }
}
