/*
 * Overlays codec choices from a '|' separated config string onto an existing ARTVCDeviceConfig. A
 * missing or empty field keeps its default: "H264 Baseline", "opus" or 0. Each field also declares
 * its fastjson key name.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class ARTVCDeviceConfig {
    public static final String TAG = "ARTVCDeviceConfig";
    @JSONField(name = "vcodec")
    public String videoCodec = "H264 Baseline";

    @JSONField(name = "acodec")
    public String audioCodec = "opus";

    @JSONField(name = "dhwd")
    public int disableH264 = 0;

    /**
     * Field 0 is skipped; fields 1 to 3 set videoCodec, audioCodec and disableH264, e.g.
     * "x|VP8||1" gives VP8, opus, 1. A string without '|' changes nothing. A non-numeric field 3
     * is logged, earlier assignments remain, and the same object is returned.
     */
    public static ARTVCDeviceConfig parseConfig(ARTVCDeviceConfig config,String json){
        try {
            if (!TextUtils.isEmpty(json) && json.contains("|")){
                String[] configArray = json.split("\\|");
                int len = configArray.length;
                if (len > 1 && !TextUtils.isEmpty(configArray[1])){
                    config.videoCodec = configArray[1];
                }
                if (len > 2 && !TextUtils.isEmpty(configArray[2])){
                    config.audioCodec = configArray[2];
                }
                if (len > 3 && !TextUtils.isEmpty(configArray[3])){
                    config.disableH264 = Integer.parseInt(configArray[3]);
                }
            }
        }catch (Exception e){
            Log.E(TAG,e,"parseConfig error");
        }
        if (config != null){
            Log.D(TAG, "parseConfig config=" + config.toString());
        }
        return config;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ARTVCDeviceConfig{");
        sb.append("videoCodec='").append(videoCodec).append('\'');
        sb.append(", audioCodec='").append(audioCodec).append('\'');
        sb.append("，disableH264='").append(disableH264).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
