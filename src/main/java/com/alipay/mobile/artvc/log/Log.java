/*
 * Routes log calls to a settable Logger and falls back to android.util.Log when none is set. Each
 * method reads the static field on every call, so setLogger(null) restores the fallback. The int
 * returned is whatever the chosen target returns.
 */
package com.alipay.mobile.artvc.log;

public class Log {

    public static Logger logger;
    public static void setLogger(Logger inputLogger) {
        logger = inputLogger;
    }

    public static int D(String tag, String msg) {
        if (logger != null) {
            return logger.d(tag, msg);
        }
        return android.util.Log.d(tag, msg);
    }

    public static int D(String tag, String msg, Throwable throwable) {
        if (logger != null) {
            // Logger's d is called with two arguments here, so the throwable is folded into the
            // message as a newline plus its stack trace text.
            return logger.d(tag, msg + '\n' + android.util.Log.getStackTraceString(throwable));
        }
        return android.util.Log.d(tag, msg, throwable);

    }

    public static int E(String tag, String msg) {
        if (logger != null) {
            return logger.e(tag, msg);
        }
        return android.util.Log.e(tag, msg);
    }

    /**
     * The throwable comes before msg in this signature; both branches pass it after msg.
     */
    public static int E(String tag, Throwable throwable, String msg) {
        if (logger != null) {
            return logger.e(tag, msg, throwable);
        }
        return android.util.Log.e(tag, msg, throwable);
    }

    public static int I(String tag, String msg) {
        if (logger != null) {
            return logger.i(tag, msg);
        }
        return android.util.Log.i(tag, msg);
    }

    /**
     * Logs at error level through E, so it follows E's Logger or fallback path.
     */
    public static int P(String tag, String msg) {
        return E(tag, msg);
    }

    public static int V(String tag, String msg) {
        if (logger != null) {
            return logger.v(tag, msg);
        }
        return android.util.Log.v(tag, msg);
    }

    public static int W(String tag, String msg) {
        if (logger != null) {
            return logger.w(tag, msg);
        }
        return android.util.Log.w(tag, msg);
    }
}
