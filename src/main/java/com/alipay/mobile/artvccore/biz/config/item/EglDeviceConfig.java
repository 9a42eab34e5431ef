/*
 * Holds two EGL teardown switches, both on (1) by default, and can overwrite them from a
 * pipe-separated string. The check methods report a switch as on only when its value is exactly 1,
 * so 0 or any other number reads as off.
 */
package com.alipay.mobile.artvccore.biz.config.item;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class EglDeviceConfig {

    public static final String TAG = "EglDeviceConfig";

    public int eglReleaseThread = 1;
    public int eglDestroyContext = 1;

    public boolean checkEglDestroyContext() {
        return eglDestroyContext == 1;
    }

    public boolean checkEglReleaseThread() {
        return eglReleaseThread == 1;
    }

    /**
     * Field 0 is skipped. Field 1 sets eglReleaseThread and field 2 sets eglDestroyContext, each
     * only when present and non-empty. For "x|0|1" the result is 0 and 1, and a string with no
     * pipe changes nothing. A non-numeric field throws and is logged. A value already parsed
     * before the failure stays in place, so "x|0|abc" leaves eglReleaseThread at 0.
     */
    public void parseConfig(String config) {
        try {
            // 格式：xxx|eglReleaseThread|eglDestroyContext
            if (!TextUtils.isEmpty(config) && config.contains("|")) {
                final String[] data = config.split("\\|");
                final int length = data.length;
                if (length > 1 && !TextUtils.isEmpty(data[1])) {
                    eglReleaseThread = Integer.parseInt(data[1]);
                }
                if (length > 2 && !TextUtils.isEmpty(data[2])) {
                    eglDestroyContext = Integer.parseInt(data[2]);
                }
            }
        } catch (Exception e) {
            Log.E(TAG, e, "parseConfig error");
        }
        // Runs on both the success and the error path, so the log always shows the values actually
        // in effect.
        Log.D(TAG, "parseConfig EglDeviceConfig=" + toString());
    }


    @Override
    public String toString() {
        return "EglDeviceConfig{" +
                "eglReleaseThread=" + eglReleaseThread +
                ", eglDestroyContext=" + eglDestroyContext +
                '}';
    }
}
