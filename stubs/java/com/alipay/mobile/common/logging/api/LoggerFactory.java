// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

/** The behaviour logger writes each record to the Android log; there is no upload. */
public class LoggerFactory {
    public static class MpaasLogger {
        public void behavior(Behavor behavor, String bizType, Map<String, String> extParams) {
            Log.i(bizType, String.valueOf(behavor));
        }
    }

    private static final MpaasLogger LOGGER = new MpaasLogger();

    public static MpaasLogger getMpaasLogger() {
        return LOGGER;
    }
}
