/*
 * Object exposed to page scripts so a web page can ask the native side to navigate, go back, start
 * face detection or read the device id. Each annotated method logs the call and forwards it to the
 * OnPushRouterListener given at construction. postMessage also throttles calls and unpacks a JSON
 * message into typed arguments.
 */
package com.telvimex.iih.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import app.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 向 native 路由推送
 */
public final class RouterPush {
    public static final String TAG = RouterPush.class.getSimpleName();
    /**
     * May be null, but only postMessage checks it, so getDeviceId, goBack and startFaceDetectne
     * need a non-null listener.
     */
    public final OnPushRouterListener mOnPushRouterListener;
    public static final String OBJECT_EXPOSED = "routerPush";
    public static final String FUNCTION_ROUTE_DATA = "routeData";
    public static final String FUNCTION_FACE_DATA = "faceData";

    public RouterPush(OnPushRouterListener listener) {
        mOnPushRouterListener = listener;
    }

    /**
     * 向 Native 发送推送
     *
     * @param str 结构形如：
     *            "url": url,
     *            "aurl": aurl,
     *            "step": step,
     *            "title": title,
     *            "param": param,
     *            "isNativeBar": isNativeBar,
     *            "commonParam": commonParam
     */
    public long beforeTime = 0;

    @JavascriptInterface
    public void postMessage(String str) throws JSONException {
        LogUtils.logDebug("postMessage str " + str);
        // Throttle: a message arriving within 300 ms of the last accepted one is dropped. Example:
        // one accepted at 1000 ms means a call at 1250 is ignored and a call at 1300 is accepted.
        if (System.currentTimeMillis() < beforeTime + 300){
            return;
        }
        // The timestamp is stored before parsing, so a malformed message that throws JSONException
        // still opens a new 300 ms window.
        beforeTime = System.currentTimeMillis();
        JSONObject json = new JSONObject(str);
        if (mOnPushRouterListener != null) {
            // The argument order differs from the JSON layout: step is third, and title and
            // isNativeBar come last.
            mOnPushRouterListener.onPushRouter(getString(json, "url"),
                    getString(json, "aurl"), getInt(json, "step"),
                    getString(json, "param"), getString(json, "commonParam"),
                    getString(json, "title"), getBoolean(json, "isNativeBar"));
        }
    }

    @JavascriptInterface
    public String getDeviceId() {
        LogUtils.logDebug("getDeviceId");
        return mOnPushRouterListener.getDeviceId();
    }

    @JavascriptInterface
    public void goBack() throws JSONException {
        LogUtils.logDebug("goBack");
        mOnPushRouterListener.onGoBack(true);
    }

    @JavascriptInterface
    public void startFaceDetectne(String data) throws JSONException {
        LogUtils.logDebug("startFaceDetectne");
        mOnPushRouterListener.startFaceDetectne(data);
    }

    private String getString(JSONObject json, String key) {
        // org.json optString gives an empty string, not null, for a missing key.
        return json.optString(key);
    }

    private int getInt(JSONObject json, String key) {
        String result = getString(json, key);
        if (result == null) {
            return -1;
        }
        // An empty or missing value gives 0; anything else is parsed, so "step": 2 gives 2, and a
        // non-numeric value throws NumberFormatException out of postMessage.
        if (result.equals("")) {
            return 0;
        }
        return Integer.parseInt(result);
    }

    private boolean getBoolean(JSONObject json, String key) {
        try {
            // org.json accepts a boolean or the strings "true"/"false" in any case; a missing or
            // other value is logged and read as true.
            return json.getBoolean(key);
        } catch (JSONException e) {
            Log.e("iih", LogUtils.buildLogMessage("", "getBoolean error"), e);
            return true;
        }
    }

    /**
     * Implemented by the native host, with one method for each bridge call above.
     */
    public interface OnPushRouterListener {
        /**
         * 获取设备号--Android 、ios
         * @return 设备号
         */
        String getDeviceId();

        /**
         * 关闭当前页面
         * @param b 由 goBack 传入 true
         */
        void onGoBack(boolean b);

        /**
         * 向 Native 推送 JsBridge 信息
         *
         * @param url         页面地址 URL
         * @param aurl        页面 ajax 地址 URL
         * @param step        页面跳转步数
         * @param param       页面提交参数
         * @param commonParam 页面提交公共参数
         */
        void onPushRouter(String url, String aurl, int step, String param, String commonParam, String title, boolean isNativeBar);

        /**
         * Receives the page's data string without parsing it.
         */
        void startFaceDetectne(String data);
    }

}
