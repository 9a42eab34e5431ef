/*
 * Routes tagged log messages to an injected Logger, or to android.util.Log when none is set, and
 * returns the chosen backend's result. setLogger swaps the shared static logger, and each call
 * reads it afresh, so a change applies from the next message.
 */
package com.alipay.mobile.artvccore.api.wrapper.log;

/**
 * 日志打印
 */
public class Log {
    /**
     * Read on every call; null selects android.util.Log.
     */
    public static Logger logger = null;

    public static int V(String tag, String msg){
        if (logger != null) {
            return logger.v(tag, msg);
        }
        return android.util.Log.v(tag, msg);
    }

    public static int D(String tag, String msg) {
        if(logger != null) {
            return logger.d(tag, msg);
        }
        return android.util.Log.d(tag, msg);
    }

    public static int D(String tag, String message, Throwable exception) {
        if(logger != null) {
            // The Logger gets no Throwable here, so the stack trace is appended to the message
            // after a newline.
            return logger.d(tag, message + '\n' + android.util.Log.getStackTraceString(exception));
        }
        return android.util.Log.d(tag, message, exception);
    }

    public static int I(String tag, String msg) {
        if(logger != null) {
            return logger.i(tag, msg);
        }
        return android.util.Log.i(tag, msg);
    }

    public static int W(String tag, String msg) {
        if(logger != null) {
            return logger.w(tag, msg);
        }
        return android.util.Log.w(tag, msg);
    }

    public static int E(String tag, String msg) {
        if(logger != null) {
            return logger.e(tag, msg);
        }
        return android.util.Log.e(tag, msg);
    }

    /**
     * Takes the Throwable before the message, the reverse order of the three-argument D.
     */
    public static int E(String tag, Throwable exception, String message) {
        if(logger != null) {
            return logger.e(tag, message, exception);
        }
        return android.util.Log.e(tag, message, exception);
    }

    /**
     * Logs at error level through E, so it follows the same logger choice.
     */
    public static int P(String tag, String msg) {
        return Log.E(tag, msg);
    }

    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }
}
