/*
 * Wraps SharedPreferences behind helpers cached by file name in a static map. getInstance always
 * uses the file Config, so every caller shares one helper, built from whichever context asks
 * first. getUserInfo and getUserRawString read the stored user JSON through that helper.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;

/**
 * Simple static SharedPreference wrapper to eliminate the boilerplate code for reading/writing SharedPreferences
 */
public class PrefsHelper {

    public static SimpleArrayMap<String, PrefsHelper> instances = new SimpleArrayMap<>();
    public SharedPreferences preferences;

    public PrefsHelper(Context context, String configFile) {
        preferences = context.getSharedPreferences(configFile, Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        String configFile = "Config";
        PrefsHelper helper = instances.get(configFile);
        if (helper == null) {
            helper = new PrefsHelper(context, configFile);
            instances.put(configFile, helper);
        }

        return helper;
    }


    public static UserInfoResponse getUserInfo(Context context) {
        context = context.getApplicationContext();
        // The user is stored as raw JSON under userRawString; a missing key yields an empty
        // string, and the result for that string is whatever GsonUtil returns.
        String user = PrefsHelper.getInstance(context).preferences.getString("userRawString","");
        return GsonUtil.fromJson(user, UserInfoResponse.class);
    }

    public static String getUserRawString(Context context){
        context = context.getApplicationContext();
        return PrefsHelper.getInstance(context).preferences.getString("userRawString","");
    }

    public String getString(String key) {
        // Missing keys give an empty string, while getInt and getBoolean return the caller's
        // default instead.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
