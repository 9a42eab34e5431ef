/*
 * Holds common settings that fastjson maps from the JSON keys "log", "hbp" and "sts", with
 * defaults set in the constructor for any key the JSON leaves out.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import com.alibaba.fastjson.annotation.JSONField;

public class ToyMCommonCofig extends BaseConfig {
    @JSONField(name = "log")
    public LogConfig log;
    @JSONField(name = "hbp")
    public long heartbeatPeroid;

    @JSONField(name = "sts")
    public int statisticSwitch;

    // 默认不关闭
    public ToyMCommonCofig() {
        log = new LogConfig();
        // The defaults are a fresh LogConfig, a heartbeat period of 5000, and a statistics switch
        // of 1, so statistics are on.
        heartbeatPeroid = 5 * 1000;
        statisticSwitch = 1;
    }

    /**
     * Only the exact value 1 counts as on.
     */
    public boolean getStaticsSwitch() {
        return statisticSwitch == 1;
    }

    @Override
    public String toString() {
        return "ToyMCommonCofig{" +
                "log=" + log +
                ", heartbeatPeroid=" + heartbeatPeroid +
                ", statisticSwitch=" + statisticSwitch +
                '}';
    }
}
