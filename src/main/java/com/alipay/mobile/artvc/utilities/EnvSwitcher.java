/*
 * Picks which server environment to use: the code defaults to online, and only on debuggable
 * builds does it query a content provider once, in the constructor, and map the returned alias to
 * an environment code. getEnv then returns that fixed choice. Any failure during the query leaves
 * the default in place.
 */
package com.alipay.mobile.artvc.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.mobile.artvc.log.Log;

/**
 * 环境切换处理
 * 调试版本下从内容提供者读取配置，决定连接到哪个环境
 */
public class EnvSwitcher {

    /**
     * Environment codes returned by getEnv; the default is ENV_CASE_ONLINE.
     */
    final public static int ENV_CASE_ONLINE = 0; // 线上(生产环境)
    final public static int ENV_CASE_PRE    = 1; // 灰度(预发布环境)
    final public static int ENV_CASE_DEV    = 2; // 开发环境
    final public static int ENV_CASE_TEST   = 3; // test环境
    final public static int ENV_CASE_SANDBOX= 4; // sandbox环境

    /**
     * 配置别名，与内容提供者返回的值比对
     */
    final public static String ENV_SETTIN_ONLINE = "";
    final public static String ENV_SETTIN_PRE    = "";
    final public static String ENV_SETTIN_DEV    = "";
    final public static String ENV_SETTIN_TEST   = "";

    /**
     * 环境配置的内容提供者地址
     */
    final public static String ENV_SETTING_URI   = "";

    public static final String TAG = "EnvSwitcher";
    /**
     * Set once during construction and not changed afterwards by the shown code.
     */
    public int ENV_CASE = ENV_CASE_ONLINE;

    public Context context;

    /**
     * The provider is queried only when AppCommonUtility.isDebug() is true, so release builds
     * always keep the online environment.
     */
    public EnvSwitcher(Context con) {
        context = con;
        boolean isDebug = AppCommonUtility.isDebug();
        if ( isDebug )  getValue();
    }

    /**
     * Reads only the first column of the first row returned by the provider; an empty or null
     * cursor leaves ENV_CASE unchanged.
     */
    private void getValue() {
        Cursor cursor = null;
        try {
            final Uri    usis     = Uri.parse(ENV_SETTING_URI);
            ContentResolver resovle = context.getContentResolver();
            cursor = resovle.query( usis, null, null, null, null);
            if ( cursor != null && cursor.getCount() > 0 ) {
                cursor.moveToFirst();
                String value =  cursor.getString(0);
                Log.D(TAG, "getValue : " + value);
                // Values matching none of the aliases fall back to the online environment rather
                // than keeping an earlier choice.
                if ( ! value.equals(ENV_SETTIN_ONLINE )) {
                    if ( value.equals(ENV_SETTIN_DEV) ) {
                        ENV_CASE = ENV_CASE_DEV;
                    } else if ( value.equals(ENV_SETTIN_TEST) ) {
                        ENV_CASE = ENV_CASE_TEST;
                    } else if ( value.equals(ENV_SETTIN_PRE)) {
                        ENV_CASE = ENV_CASE_PRE;
                    } else {
                        ENV_CASE = ENV_CASE_ONLINE;
                    }
                } else {
                    ENV_CASE = ENV_CASE_ONLINE;
                }
                Log.D(TAG, "ENV_CASE =  " + ENV_CASE);
            }
        }  catch (Exception e) {
            // A failing query or a null first column lands here and keeps the default online
            // environment.
            Log.D(TAG, "getValue failed, " + e.getMessage());
        } finally {
            // Closed in finally so the cursor is released even when parsing throws.
            if ( cursor != null)   cursor.close();
        }
    }

    public int getEnv() {
        return ENV_CASE;
    }
}
