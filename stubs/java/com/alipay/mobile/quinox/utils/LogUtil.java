// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.quinox.utils;

import android.util.Log;

/** Writes to the Android log. */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
