/*
 * Forwards the process-wide background and foreground callbacks from ProcessFgBgWatcher to an
 * APUserLeaveHintListener as USER_LEAVE or USER_RETURN. startMonitor creates and registers a
 * single callback with the watcher singleton, and stopMonitor unregisters it and drops it so that
 * a later start registers afresh. The listener is read each time an event arrives, so it can be
 * replaced at any time, and while it is null events are only logged.
 */
package com.alipay.mobile.artvc.monitor;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;

/**
 *  Reports when the process moves to background or foreground
 */
public class UserLeaveHintMonitor implements Monitor {
    public static final String TAG = "UserLeaveHintMonitor";
    public static final int USER_LEAVE  = 0;
    public static final int USER_RETURN = 1;

    public ProcessFgBgWatcher.FgBgCallback fgBgCallback = null;

    public APUserLeaveHintListener listener;

    public void setListener(APUserLeaveHintListener listener) {
        this.listener = listener;
    }

    @Override
    public void startMonitor() {
        Log.I(TAG, "startMonitor");
                // The null check means repeated startMonitor calls register only one callback.
                if (fgBgCallback == null) {
            fgBgCallback = new ProcessFgBgWatcher.FgBgCallback() {
                @Override
                public void onMoveToBackground(String activity) {
                    Log.I(TAG, "onMoveToBackground, activity = "+activity);
                    if (listener != null) {
                        listener.onUserLeaveOrReturn(USER_LEAVE);
                    }
                }

                @Override
                public void onMoveToForeground(String activity) {
                    Log.I(TAG, "onMoveToForeground, activity = "+activity);
                    if (listener != null) {
                        listener.onUserLeaveOrReturn(USER_RETURN);
                    }
                }
            };
            ProcessFgBgWatcher.getInstance().registerCallback(fgBgCallback);
        }
    }

    @Override
    public void stopMonitor() {
        Log.I(TAG, "stopMonitor");
        if (fgBgCallback != null) {
            try {
                ProcessFgBgWatcher.getInstance().unregisterCallback(fgBgCallback);
            } catch (Exception e) {
                Log.E(TAG, "stopMonitor failed, " + e.getMessage());
            }
            // Dropped even if unregistering threw, so startMonitor will create and register a new
            // callback.
            fgBgCallback = null;
        }
    }


    /**
     * Observer
     */
    public static interface APUserLeaveHintListener {
        /**
         * type is USER_LEAVE (0) or USER_RETURN (1).
         */
        void onUserLeaveOrReturn(int type);
    }
}
