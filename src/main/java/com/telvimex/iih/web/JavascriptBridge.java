/*
 * Static helpers for the WebView bridge: one exposes a Java object to page scripts, and the other
 * builds a call to a page function and evaluates it on the main thread.
 */
package com.telvimex.iih.web;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * JavaScript 桥接工具类
 */
public final class JavascriptBridge {
    public static final String TAG = JavascriptBridge.class.getSimpleName();
    public static final String JAVASCRIPT_PREFIX = "javascript:";

    /**
     * 注入 Java 对象
     *
     * @param webView 注入的 WebView
     * @param object  注入的 Java 对象
     * @param name    在 JavaScript 中的对象名称
     */
    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public static void injectObject(WebView webView, Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    /**
     * 执行 JavaScript 脚本
     *
     * @param webView  执行脚本的 WebView
     * @param function 执行方法
     * @param param    传入参数
     */
    public static void callJavascript(final WebView webView, String function, String param) {
        // param goes verbatim between double quotes, so function "show" with param "ok" yields
        // javascript:show("ok"); JavascriptStringUtils.getEscapedString produces text that can sit
        // inside such quotes.
        final String script = JAVASCRIPT_PREFIX + function + "(\"" + param + "\")";
        Log.d(TAG, "callJavascript: ----- " + script);
        Log.d(TAG, "callJavascript: ----- " + script.length());
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                // The value the script returns is only logged.
                webView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("Webview", "onReceiveValue" + value);
                    }
                });
            }
        };
        // Already on the main looper the script runs at once; otherwise it is posted to the
        // WebView's queue so evaluation still happens on the UI thread.
        if (isInMainThread()) {
            mRunnable.run();
        } else {
            webView.post(mRunnable);
        }

    }

    /**
     * A thread with no looper gets null from myLooper and so reports false.
     */
    public static boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
