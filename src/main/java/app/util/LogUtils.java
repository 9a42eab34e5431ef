/*
 * Writes logs prefixed with the process id, kernel thread id, tag and Java thread id; debug and
 * info log under tag iih with an empty bracketed tag.
 */
package app.util;

import android.os.Process;
import android.util.Log;

/**
 * Simple utility to encapsulate logging logic.
 */
public class LogUtils {

    public static void logDebug(String message) {
        Log.d("iih", buildLogMessage("", message));
    }

    public static void logInfo(String message) {
        Log.i("iih", buildLogMessage("", message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, buildLogMessage(tag, message));
    }

    public static String buildLogMessage(String tag, String message) {
        // Example: tag Net and message hi give [pid:1200 tid:1210][Net] [thread=2] ====== hi; tid
        // is the Linux thread id and thread is the Java one, so the two differ.
        String beginning = "[" + "pid:" + Process.myPid() + " tid:" + Process.myTid() + "]" + "[" + tag
                + "]" + " [thread=" + Thread.currentThread().getId() + "] ====== ";
        return beginning + message;
    }
}
