/*
 * Holds an audio sample rate and a check flag, both filled by parseConfig from a separate rate
 * value and a '|' separated string. auidoSampleRate starts at the WebRtcAudioUtils default.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import alipay.webrtc.voiceengine.WebRtcAudioUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class AudioDevConfig {
    public static final String TAG = "AudioDevConfig";
    @JSONField(name = "asr")
    public int auidoSampleRate = WebRtcAudioUtils.getDefaultSampleRateHz();

    @JSONField(name = "csr")
    public int checkSampleRate = 0;


    public boolean checkAudioSampleRateSwitch(){
        return checkSampleRate == 1;
    }

    /**
     * The sampleRate argument is applied first, then field 1 of json overrides it. For example,
     * ("x|48000|1","16000") ends with 48000 and checkSampleRate 1. A non-numeric field is logged
     * and earlier assignments stay in place.
     */
    public void parseConfig(String json,String sampleRate){
        try {
            if (!TextUtils.isEmpty(sampleRate)){
                auidoSampleRate = Integer.parseInt(sampleRate);
            }
            if (!TextUtils.isEmpty(json) && json.contains("|")){
                String[] configArray = json.split("\\|");
                int len = configArray.length;
                if (len > 1 && !TextUtils.isEmpty(configArray[1])){
                    auidoSampleRate = Integer.parseInt(configArray[1]);
                }
                if (len > 2 && !TextUtils.isEmpty(configArray[2])){
                    checkSampleRate = Integer.parseInt(configArray[2]);
                }
            } 
        }catch (Exception e){
            Log.E(TAG,e,"parseConfig error");
        }
        Log.D(TAG,"parseConfig config=auidoSampleRate:"+auidoSampleRate+",checkSampleRate:"+checkSampleRate);
    }
}
