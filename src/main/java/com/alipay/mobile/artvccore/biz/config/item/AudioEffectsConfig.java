/*
 * Four audio processing switches, all on by default, are read from a '|' separated string. Each
 * getter reports true only when its field is exactly 1, so any other number turns that feature
 * off.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class AudioEffectsConfig {
    public static final String TAG = "AudioEffectsConfig";

    public int aecSwitch = 1;
    public int agcSwitch = 1;
    public int nsSwitch = 1;
    public int agcPlaysSwitch = 1;

    public boolean getAudioAECSwitch(){
        return aecSwitch == 1;
    }

    public boolean getAudioAGCSwitch(){
        return agcSwitch == 1;
    }

    public boolean getAudioNSSwitch(){
        return nsSwitch == 1;
    }

    public boolean getAudioPlayAGCSwitch(){
        return agcPlaysSwitch == 1;
    }

    /**
     * Fields 1 to 4 map to aec, agc, ns and agcPlays in that order; field 0 is skipped and an
     * empty field keeps the current value. For example, "x|0||1" gives 0, 1, 1, 1. A non-numeric
     * field ends parsing with the earlier fields already set.
     */
    public void parseConfig(String json){
        try {
            if(!TextUtils.isEmpty(json) && json.contains("|")){
                String[] configArray = json.split("\\|");
                int len = configArray.length;
                if (len > 1 && !TextUtils.isEmpty(configArray[1])){
                    aecSwitch = Integer.parseInt(configArray[1]);
                }
                if (len > 2 && !TextUtils.isEmpty(configArray[2])){
                    agcSwitch = Integer.parseInt(configArray[2]);
                }
                if (len > 3 && !TextUtils.isEmpty(configArray[3])){
                    nsSwitch = Integer.parseInt(configArray[3]);
                }

                if (len > 4 && !TextUtils.isEmpty(configArray[4])){
                    agcPlaysSwitch = Integer.parseInt(configArray[4]);
                }
            }
        }catch (Exception e){
            Log.E(TAG,e,"parseConfig error");
        }
        Log.D(TAG,"parseConfig config="+toString());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AudioEffectsConfig{");
        sb.append("aecSwitch=").append(aecSwitch);
        sb.append(", agcSwitch=").append(agcSwitch);
        sb.append(", nsSwitch=").append(nsSwitch);
        sb.append(", agcPlaysSwitch=").append(agcPlaysSwitch);
        sb.append('}');
        return sb.toString();
    }
}
