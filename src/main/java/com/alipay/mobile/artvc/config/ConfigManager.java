/*
 * Holds process-wide settings for what media stops while the app is in the background, plus a few
 * shared capture and channel switches, all filled from a JSON string. setConfig registers this
 * manager as the listener of a Config source, and that source then calls updateConfig with JSON.
 * updateConfig rewrites the general BackgroundConfig, the per biz/subBiz table and the
 * CommonConfig in place. getConfig answers with a matching per-business entry, or with the general
 * one when nothing matches. The fields are public and mutable, and every caller shares them
 * through the singleton.
 */
package com.alipay.mobile.artvc.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.log.Log;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager implements ConfigInterface {
    public static final String TAG = "AlipayConfig";

    public static ConfigManager instance;
    public static final Object mutex = new Object();

    /**
     * Creates the manager lazily under mutex, so every caller gets the same object and the
     * settings apply to the whole process.
     */
    public static ConfigManager getInstance() {
        synchronized (mutex) {
            if (instance == null) {
                instance = new ConfigManager();
            }
        }
        return instance;
    }

    /**
     * These defaults stay in force until JSON overwrites them: camera sending stops in the
     * background, and the other tracks keep running.
     */
    public static class BackgroundConfig {
        public boolean stopCameraSendInBackground = true;
        public boolean stopAudioSendInBackground = false;

        public boolean stopVideoPlayInBackground = false;
        public boolean stopAudioPlayInBackground = false;
    }

    public static class CommonConfig {
        // if true, use alipay audioCapturer
        public boolean alipayAudioCapturer = false;
        // if true, use alipay cameraCapturer
        public boolean alipayVideoCapturer = false;

        public boolean alipayWssChannel = false;
    }

    /**
     * Lookup key for per-business overrides. It does not override equals or hashCode, so two keys
     * with equal names are separate map keys. For that reason getConfig scans keySet and compares
     * the strings instead of calling configs.get with a new key.
     */
    public class ConfigIndex {
        public String bizName;
        public String subBiz;

        private ConfigIndex() {}
    }

    public BackgroundConfig generalConfig = new BackgroundConfig();
    public Map<ConfigIndex, BackgroundConfig> configs = new HashMap<>();
    public CommonConfig commonConfig = new CommonConfig();

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    /**
     * Linear scan where the first key whose bizName and subBiz both equal the arguments wins. With
     * no match it returns generalConfig; for example, an unknown pair returns the general entry,
     * whose stopCameraSendInBackground is true by default.
     */
    public BackgroundConfig getConfig(String biz, String subBiz) {
        BackgroundConfig backgroundConfig = null;
        boolean isGeneral = true;
        for (ConfigIndex index : configs.keySet()) {
            if (index.bizName.equals(biz) && index.subBiz.equals(subBiz)) {
                isGeneral = false;
                backgroundConfig = configs.get(index);
                break;
            }
        }
        if(isGeneral) {
            backgroundConfig = generalConfig;
        }
        return backgroundConfig;
    }

    public Config config;

    /**
     * After this call, updates pushed by that Config source arrive at updateConfig on this
     * instance.
     */
    public synchronized void setConfig(Config config) {
        this.config = config;
        config.setListener(this);
    }

    @Override
    public void updateConfig(String jsonString) {

        // An exception raised by any section is caught below, so sections applied before the
        // failure keep their new values and later sections keep their old ones.
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);

            // for common background config
            JSONObject commonBgObject = jsonObject.getJSONObject("generalBackgroundConfig");
            if(commonBgObject != null) {
                // The JSON key names differ from the field names: Video maps to Camera and Recv
                // maps to Play. getIntValue returns 0 for a missing key, and only 1 counts as
                // true, so an absent flag becomes false and overrides the default. For example,
                // {"stopAudioSendInBg":1} turns camera stopping off.
                generalConfig.stopCameraSendInBackground = (commonBgObject.getIntValue("stopVideoSendInBg") == 1);
                generalConfig.stopAudioSendInBackground = (commonBgObject.getIntValue("stopAudioSendInBg") == 1);
                generalConfig.stopVideoPlayInBackground = (commonBgObject.getIntValue("stopVideoRecvInBg") == 1);
                generalConfig.stopAudioPlayInBackground = (commonBgObject.getIntValue("stopAudioRecvInBg") == 1);
            }

            // for config of each sub biz
            JSONArray configArray = jsonObject.getJSONArray("bizConfigs");
            if(configArray != null) {
                // The table is replaced only when bizConfigs is present. Clearing it first drops
                // overrides that are absent from the new JSON; an empty array leaves only the
                // general config.
                configs.clear();
                for (int i = 0; i < configArray.size(); ++i) {
                    JSONObject bObj = configArray.getJSONObject(i);
                    ConfigIndex index = new ConfigIndex();
                    index.bizName = bObj.getString("bizName");
                    index.subBiz = bObj.getString("subBiz");
                    BackgroundConfig backgroundConfig = new BackgroundConfig();
                    backgroundConfig.stopCameraSendInBackground = (bObj.getIntValue("stopVideoSendInBg") == 1);
                    backgroundConfig.stopAudioSendInBackground = (bObj.getIntValue("stopAudioSendInBg") == 1);
                    backgroundConfig.stopVideoPlayInBackground = (bObj.getIntValue("stopVideoRecvInBg") == 1);
                    backgroundConfig.stopAudioPlayInBackground =(bObj.getIntValue("stopAudioRecvInBg") == 1);
                    // Duplicate biz/subBiz pairs both stay in the map because keys compare by
                    // identity, and getConfig returns whichever one the scan meets first.
                    configs.put(index, backgroundConfig);
                }
            }

            // for common alipay config
            jsonObject = jsonObject.getJSONObject("commonConfig");
            if(jsonObject != null) {
                commonConfig.alipayAudioCapturer = (jsonObject.getIntValue("alipayAudioCapturer") == 1);
                commonConfig.alipayVideoCapturer = (jsonObject.getIntValue("alipayVideoCapturer") == 1);
                commonConfig.alipayWssChannel = (jsonObject.getIntValue("alipayWssChannel") == 1);
            }
        } catch (Throwable t) {
            Log.E(TAG, "updateConfig failed, configs = " + jsonString + ", reason = " + t.getMessage());
        }
        // Runs after success or failure alike, logging the state that actually resulted from the
        // parse.
        Log.I( TAG, "updateConfig, config = " + jsonString + "\n after parse, " + config2String());
    }

    /**
     * Builds a multi-line dump of all three sections using the JSON key names, for the log line in
     * updateConfig.
     */
    private String config2String() {
        String ret = "generalConfig: stopVideoSendInBg = " + generalConfig.stopCameraSendInBackground
                + ", stopAudioSendInBg = " + generalConfig.stopAudioSendInBackground
                + ", stopVideoRecvInBg = " + generalConfig.stopVideoPlayInBackground
                + ", stopAudioRecvInBg = " + generalConfig.stopAudioPlayInBackground + "\n";

        for (ConfigIndex index : configs.keySet()) {
            BackgroundConfig config = configs.get(index);
            ret += index.bizName + ", " + index.subBiz + ", stopVideoSendInBg = " + config.stopCameraSendInBackground
                    + ", stopAudioSendInBg = " + config.stopAudioSendInBackground
                    + ", stopVideoRecvInBg = " + config.stopVideoPlayInBackground
                    + ", stopAudioRecvInBg = " + config.stopAudioPlayInBackground + "\n";
        }

        ret += "\n" + "commonConfig, alipayAudioCapturer = " + commonConfig.alipayAudioCapturer
                + ", alipayVideoCapturer = " + commonConfig.alipayVideoCapturer
                + ", alipayWssChannel = " + commonConfig.alipayWssChannel;
        return ret;
    }
}
