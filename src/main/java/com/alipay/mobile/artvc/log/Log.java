package com.alipay.mobile.artvc.log;

/**
 * Static facade that sends to the installed Logger when one is set, otherwise to android.util.Log.
 */
public class Log {

    /**
     * Public and static, so it is shared process-wide; setLogger(null) brings back the
     * android.util.Log fallback.
     */
    public static Logger logger;
    public static void setLogger(Logger inputLogger) {
        logger = inputLogger;
    }

    public static int D(String str, String str2) {
        if (logger != null) {
            return logger.d(str, str2);
        }
        return android.util.Log.d(str, str2);
    }

    public static int D(String str, String str2, Throwable th) {
        if (logger != null) {
            return logger.d(str, str2 + '\n' + android.util.Log.getStackTraceString(th));
        }
        return android.util.Log.d(str, str2, th);

    }

    public static int E(String str, String str2) {
        if (logger != null) {
            return logger.e(str, str2);
        }
        return android.util.Log.e(str, str2);
    }

    /**
     * The Throwable comes before the message here, unlike in the D overload.
     */
    public static int E(String str, Throwable th, String str2) {
        if (logger != null) {
            return logger.e(str, str2, th);
        }
        return android.util.Log.e(str, str2, th);
    }

    public static int I(String str, String str2) {
        if (logger != null) {
            return logger.i(str, str2);
        }
        return android.util.Log.i(str, str2);
    }

    /**
     * Always logs at error level, through E.
     */
    public static int P(String str, String str2) {
        return E(str, str2);
    }

    public static int V(String str, String str2) {
        if (logger != null) {
            return logger.v(str, str2);
        }
        return android.util.Log.v(str, str2);
    }

    public static int W(String str, String str2) {
        if (logger != null) {
            return logger.w(str, str2);
        }
        return android.util.Log.w(str, str2);
    }
}
