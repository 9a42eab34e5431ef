package com.alipay.mobile.artvccore.biz.utils;

import android.content.Context;

/**
 * The application context the session layer works with, set by ARTVCEngine.
 */
public class ContextUtils {
    private static volatile Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
