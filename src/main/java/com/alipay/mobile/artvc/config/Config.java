package com.alipay.mobile.artvc.config;

/**
 * A source of configuration JSON: it passes each new configuration to its listener.
 */
public class Config {
    public ConfigInterface listener;

    public void setListener(ConfigInterface listener) {
        this.listener = listener;
    }

    public void onConfig(String jsonString) {
        if (listener != null) {
            listener.updateConfig(jsonString);
        }
    }
}
