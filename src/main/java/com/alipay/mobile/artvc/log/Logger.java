package com.alipay.mobile.artvc.log;

/**
 * Where Log writes once set through Log.setLogger; each method returns what android.util.Log would.
 */
public interface Logger {
    int v(String tag, String msg);
    int d(String tag, String msg);
    int i(String tag, String msg);
    int w(String tag, String msg);
    int e(String tag, String msg);
    int e(String tag, String msg, Throwable tr);
}
