/*
 * Picks, for each config key, the sub-entry of a JSON config that fits this device's manufacturer,
 * model and OS version, and caches the result. Raw JSON strings come in through putConfigContent
 * and are stored in mConfigMap; the same call marks any cached DeviceConfig for that key as stale.
 * getDeviceConfig reads the cache in mDeviceMap and, when the entry is missing or stale, runs
 * parseDeviceConfig on the raw string. parseDeviceConfig sorts the entries by key and tries levels
 * by the key's first digit. The level matchers compare against the static Build values.
 */
package com.alipay.mobile.artvccore.biz.config;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.config.item.DeviceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceConfigUtils {
    public static final String TAG = "DeviceConfigUtils";
    /**
     * Both values are lowercased once at class load with Locale.ROOT. compareMatch and the
     * contains pre-checks are case-sensitive, so manufacturer and model names in the config must
     * be lowercase to match.
     */
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    public static final String model = Build.MODEL.toLowerCase(Locale.ROOT);
    /**
     * The release string is kept as is and is matched only by exact equality against '|' or '#'
     * separated fields.
     */
    public static final String version = Build.VERSION.RELEASE;
    /**
     * Cache of parsed results per key; an entry is rebuilt when its needUpdate flag is set.
     */
    public static ConcurrentHashMap<String,DeviceConfig>  mDeviceMap = new ConcurrentHashMap<>();

    /**
     * Raw JSON config strings per key, written only by putConfigContent and read by
     * getConfigValue.
     */
    public static ConcurrentHashMap<String,String>  mConfigMap = new ConcurrentHashMap<>();

    /**
     * Prefix mode is true when str begins with subStr, e.g. model "mi 10 pro" with "mi 10"; exact
     * mode needs full equality.
     */
    public static  boolean compareMatch(String str,String subStr,boolean isPrefix){
        if (isPrefix){
            return str.startsWith(subStr);
        }else{
            return str.equals(subStr);
        }
    }

    /**
     * Returns null when no sub-key was chosen. The chosen sub-key string itself, not its value,
     * becomes content, and its first character becomes level, e.g. "2abc" gives level "2". The
     * fallback argument is the value of the level-0 entry.
     */
    public static  DeviceConfig generateDeviceConfig(String source,String fallback,String key){
        DeviceConfig config = null;
        if (!TextUtils.isEmpty(source)){
            config = new DeviceConfig(key);
            config.content = source;
            config.level = String.valueOf(source.charAt(0));
            config.defaultVal = fallback;
            config.updateTime();
        }
        return config;
    }

    /**
     * Falls back to defaultVal for a null or absent key. Any exception from the map is swallowed
     * and also yields the default.
     */
    public static String getConfigValue(String key,String defaultVal){
        String value = defaultVal;
        try {
            if (key != null && mConfigMap.containsKey(key)){
                value = mConfigMap.get(key);
            }
        } catch (Exception e) {
        }

        return value;
    }

    public static DeviceConfig getDeviceConfig(String key){
        if (TextUtils.isEmpty(key)){
            return null;
        }
        final long tick = System.currentTimeMillis();
        DeviceConfig config = mDeviceMap.get(key);
        // Re-parses when nothing is cached or putConfigContent has flagged the entry. A null parse
        // result is returned without being stored.
        if (config == null || config.needUpdate()){
            String json = getConfigValue(key,"");
            Log.P(TAG,"getDeviceConfig key="+key+";json="+json);
            config = parseDeviceConfig(key,json);
            if (config != null){
                mDeviceMap.put(key,config);
                Log.D(TAG,"getDeviceConfig config="+config.toString() + ";coasttime=" +(System.currentTimeMillis() - tick));
            }
        }
        return config;
    }

    /**
     * Looks up level as a key in the JSON object ignoring case, and returns the first match's
     * value as a string. Empty input gives null, but no match or text that does not parse as an
     * object gives "". For example, {"Xiaomi":"mi 9|mi 10"} with level "xiaomi" gives "mi 9|mi
     * 10".
     */
    public static String getValFromjson(String json, String level) {
        if(TextUtils.isEmpty(json) || TextUtils.isEmpty(level)) {
            return null;
        }
        String ret = "";
        try{
            JSONObject jsonObject = (JSONObject) JSON.parse(json);
            if(jsonObject != null){
                Set<String> keys = jsonObject.keySet();
                Iterator<String> iterator = keys.iterator();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    if(level.equalsIgnoreCase(key)){
                        ret = jsonObject.getString(key);
                        break;
                    }
                }
            }
        } catch (Exception e){
            Log.E(TAG,e,"getValFromjson exp");
        }
        return ret;
    }

    /**
     * Flattens the top-level object into strings via toString, so nested objects become their JSON
     * text and null values are dropped. Empty or unparsable input returns null.
     */
    public static HashMap<String, String> jsonToHashMap(String json) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        HashMap<String,String> map = null;
        try {
            JSONObject jsonObject = (JSONObject) JSON.parse(json);
            if(jsonObject != null){
                map = new HashMap<>();
                Set<String> keys = jsonObject.keySet();
                for(String key: keys){
                    Object valObj = jsonObject.get(key);
                    if(valObj != null){
                        map.put(key, valObj.toString());
                    }
                }
            }
        } catch (Exception e){
            Log.E(TAG,e,"jsonToHashMap exp");
        }
        return map;
    }


    public static DeviceConfig parseDeviceConfig(final String key,String jsonContent){
        if (TextUtils.isEmpty(jsonContent)){
            return null;
        }
        Log.P(TAG,"getDeviceSubKey jsonContent="+jsonContent);
        HashMap<String,String> configMap = jsonToHashMap(jsonContent);
        if ( configMap == null || configMap.isEmpty()){
            return null;
        }
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(configMap.entrySet());
        if (list.size() > 1){
            // Sorting by key string makes the scan visit levels in digit order 0 to 5, so a lower
            // level wins. The comparison is lexicographic on the whole key.
            Collections.sort(list, new Comparator<Map.Entry<String,String>>() {
                @Override
                public int compare(Map.Entry<String,String> o1, Map.Entry<String,String> o2) {
                    return (o1.getKey()).compareTo(o2.getKey());
                }
            });
        }

        String defaultVal = "";
        String key0 = "";
        String destKey = "";
        // Example on a xiaomi device with model "mi 10 pro" and entries
        // {"0a":"d","1b":"{\"xiaomi\":\"mi 10\"}","3c":"11"}. "1b" matches only by prefix, then
        // "3c" hits the break below. The result has content "1b", level "1" and defaultVal "d".
        for (int i = 0 ; i < list.size(); i++){
            Map.Entry<String, String> entry = list.get(i);
            String configKey = entry.getKey();
            String configVal = entry.getValue();
            // A level-0 entry only supplies the default; if there are several, the last one in
            // sorted order wins.
            if (configKey.startsWith("0")){
                defaultVal = configVal;
                key0 = configKey;
                continue;
            }
            // Level 1: the value is a JSON object mapping manufacturer to '|' separated model
            // entries. An exact model match ends the scan at once. A prefix match only records the
            // key, and a later level-1 entry can replace it.
            if (configKey.startsWith("1")){
                String configName = getValFromjson(configVal,manufacturer);
                if(!TextUtils.isEmpty(configName)){
                    String[] levelNames = configName.split("\\|");
                    //判断当前等级是否符合要求
                    if (parseLevelManuModelVer(levelNames, false)) {
                        destKey = configKey;
                        break;
                    } else if (parseLevelManuModelVer(levelNames, true)) {
                        destKey = configKey;
                    }
                    continue;
                }
            }
            //说明已经找到了可以用的版本配置，没必要再去判断其他的配置等级
            if (!TextUtils.isEmpty(destKey)){
                break;
            }
            //给非精细化等级1的地方使用
            boolean isValid = false;
            //等级2，判断厂商和系统版本
            if (configKey.startsWith("2")){
                isValid = parseLevelManuVer(configVal);
            }else if (configKey.startsWith("3")){ //等级3，判断系统版本
                isValid = parseLevelVer(configVal);
            }else if (configKey.startsWith("4")){ //等级4，判断厂商
                isValid = parseManuefacture(configVal);
            }else if (configKey.startsWith("5")){ //等级5，默认返回true，算做适配
                isValid = parseLevelUid();
            }
            if(isValid){
                destKey = configKey;
                break;
            }
        }
        // With no match at any level, the level-0 key is used, which gives a config with level
        // "0". With no level-0 key either, generateDeviceConfig returns null.
        if (TextUtils.isEmpty(destKey) && !TextUtils.isEmpty(key0)){
            destKey = key0;
        }
        Log.P(TAG,"getDeviceSubKey destKey="+destKey+";defaultVal="+defaultVal);

        return generateDeviceConfig(destKey,defaultVal,key);
    }

    public static boolean parseLevelUid(){
        return true;
    }

    /**
     * Each name is either a bare model, which matches on any version, or "model#ver#ver". In the
     * second form the model is compared by compareMatch and the version must equal one of the
     * fields exactly. For example, "mi 10#10#11" matches model "mi 10" on version "11".
     */
    public static boolean parseLevelManuModelVer(String[] levelNames, boolean isPrefix) {
        for (String name : levelNames) {
            //每条数据的格式为型号#版本号#版本号
            if (name.contains("#")) {
                String[] uidModelVersion = name.split("#");
                if (compareMatch(model,uidModelVersion[0],isPrefix)) {
                    for (String version1 : uidModelVersion) {
                        if (version.equals(version1)) {
                            return true;
                        }
                    }
                }
            }else if (compareMatch(model,name,isPrefix)){
                return true;
            }
        }

        return false;
    }

    public static boolean parseLevelManuVer(String jsonContent){
        // Level 2: the value maps manufacturer to '|' separated versions.
        String levelName = getValFromjson(jsonContent,manufacturer);
        //判断厂商对应的配置中是否包含系统版本
        if (!TextUtils.isEmpty(levelName) && levelName.contains(version)) {
            String[] uidModelVersion = levelName.split("\\|");
            for (String version1 : uidModelVersion) {
                if (version.equals(version1)) {
                    return  true;
                }
            }
        }

        return false;
    }

    public static boolean parseLevelVer(String jsonContent){
        //判断字符串中是否包含系统版本
        if (!TextUtils.isEmpty(jsonContent) && jsonContent.contains(version)) {
            String[] versionArray = jsonContent.split("\\|");
            for (String version1 : versionArray) {
                if (version.equals(version1)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean parseManuefacture(String jsonContent){
        //判断字符串中是否包含手机产商
        if (!TextUtils.isEmpty(jsonContent) && jsonContent.contains(manufacturer)) {
            String[] manufactures = jsonContent.split("\\|");
            for (String manufactureArray : manufactures) {
                if (manufacturer.equalsIgnoreCase(manufactureArray)) {
                    return true;
                }
            }
        }
        return  false;
    }

    /**
     * An empty key or value is ignored. The raw string is stored before the cached config is
     * flagged, so the next getDeviceConfig re-parses with the new content.
     */
    public static void putConfigContent(String key,String value){
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            try {
                if(mConfigMap != null){
                    mConfigMap.put(key, value);
                }
                DeviceConfig config = mDeviceMap.get(key);
                if(config!= null){
                    config.setNeedUpdate();
                }
            }catch(Exception ignored){
                Log.D(TAG,"putConfigContent exception");
            }
        }
    }
}
