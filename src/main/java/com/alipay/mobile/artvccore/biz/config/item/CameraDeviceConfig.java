/*
 * Holds two camera flags, both 1 by default, filled by parseConfig. checkUseCamera2 is true only
 * when useCamera2 is exactly 1.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class CameraDeviceConfig {
    public static final String TAG = "CameraDeviceConfig";
    public int captureToTexture = 1;
    public int useCamera2 = 1;

    public boolean checkUseCamera2(){
        return useCamera2 == 1;
    }

    /**
     * The value argument sets captureToTexture first, then field 1 of json overrides it, and field
     * 2 sets useCamera2. For example, ("x|0|0","1") ends with both flags at 0. A bad number is
     * logged and earlier assignments are kept.
     */
    public void parseConfig(String json, String value){
        try {
            if (!TextUtils.isEmpty(value)){
                captureToTexture = Integer.parseInt(value);
            }
            if (!TextUtils.isEmpty(json) && json.contains("|")){
                String[] configArray = json.split("\\|");
                int len = configArray.length;
                if (len > 1 && !TextUtils.isEmpty(configArray[1])){
                    captureToTexture = Integer.parseInt(configArray[1]);
                }
                if(len > 2 && !TextUtils.isEmpty(configArray[2])){
                    useCamera2 = Integer.parseInt(configArray[2]);
                }
            }
        }catch (Exception e){
            Log.E(TAG,e,"parseConfig error");
        }
        Log.D(TAG, "parseConfig config=" + toString());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CameraDeviceConfig{");
        sb.append("captureToTexture='").append(captureToTexture).append('\'');
        sb.append("useCamera2='").append(useCamera2).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
