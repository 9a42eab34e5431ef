/*
 * Holds call media and statistics settings read through fastjson. Each @JSONField maps a short
 * JSON key to a field, and any key absent from the JSON leaves the field at its initializer value.
 * The switch fields use int rather than boolean, and 1 means on in the defaults.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import com.alibaba.fastjson.annotation.JSONField;

public class ARTVCConfig {
    @JSONField(name = "width")
    public int width = 480;
    @JSONField(name = "height")
    public int height = 360;
    @JSONField(name = "fps")
    public int fps = 15;
    /**
     * The JSON key is "vb", not the field name; config text must use the short keys shown in each
     * annotation.
     */
    @JSONField(name = "vb")
    public int videoBitrate = 400;
    @JSONField(name = "ab")
    public int audioBitrate = 32;
    //视频流通话 视频文件路径
    @JSONField(name = "vfc")
    public String videoFileAsCamera = null;

    @JSONField(name = "elc")
    public int enableLevelControl = 1;
    /**
     * Like every field here, this value is used as written in JSON with no range check in this
     * class.
     */
    @JSONField(name = "irt")
    public int iceRetryTimeout = 30000;

    //状态统计上报周期
    @JSONField(name = "stp")
    public int statPeriod = 1000;
    //状态统计上报开关，默认开启
    @JSONField(name = "srs")
    public int statReportSwitch = 1;
    //权限检测开关，默认开启
    @JSONField(name = "pcs")
    public int permissionCheckSwitch = 1;
    //音频原生采样率开关，默认开启
    @JSONField(name = "anos")
    public int audioNativeSampleRateSwitch = 1;
    //状态统计开关，默认开启
    @JSONField(name = "sts")
    public int statisticSwitch = 1;
    //帧率下限
    @JSONField(name = "minfps")
    public int minFps = 1;
    //丢帧开关，默认开启
    @JSONField(name = "dfs")
    public int dropFrameSwitch = 1;
    //优先视频编解码器开关，默认关闭
    @JSONField(name = "pvcs")
    public int preferredVideoCodecSwitch = 0;

    /**
     * Prints every field in declaration order for debug logs. videoFileAsCamera is quoted and
     * prints as null when unset.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ARTVCConfig{");
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", fps=").append(fps);
        sb.append(", videoBitrate=").append(videoBitrate);
        sb.append(", audioBitrate=").append(audioBitrate);
        sb.append(", videoFileAsCamera='").append(videoFileAsCamera).append('\'');
        sb.append(", enableLevelControl=").append(enableLevelControl);
        sb.append(", iceRetryTimeout=").append(iceRetryTimeout);
        sb.append(", statPeriod=").append(statPeriod);
        sb.append(", statReportSwitch=").append(statReportSwitch);
        sb.append(", permissionCheckSwitch=").append(permissionCheckSwitch);
        sb.append(", audioNativeSampleRateSwitch=").append(audioNativeSampleRateSwitch);
        sb.append(", statisticSwitch=").append(statisticSwitch);
        sb.append(", minFps=").append(minFps);
        sb.append(", dropFrameSwitch=").append(dropFrameSwitch);
        sb.append(", preferredVideoCodecSwitch=").append(preferredVideoCodecSwitch);
        sb.append('}');
        return sb.toString();
    }
}
