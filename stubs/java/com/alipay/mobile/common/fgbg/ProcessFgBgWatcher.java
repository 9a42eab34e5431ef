// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.common.fgbg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the registered callbacks and tells them when the process moves to back- or foreground. */
public class ProcessFgBgWatcher {
    public interface FgBgCallback {
        void onMoveToForeground(String activity);
        void onMoveToBackground(String activity);
    }

    private static final ProcessFgBgWatcher INSTANCE = new ProcessFgBgWatcher();
    private final List<FgBgCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ProcessFgBgWatcher getInstance() {
        return INSTANCE;
    }

    public void registerCallback(FgBgCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(FgBgCallback callback) {
        callbacks.remove(callback);
    }

    public void moveToForeground(String activity) {
        for (FgBgCallback callback : callbacks) {
            callback.onMoveToForeground(activity);
        }
    }

    public void moveToBackground(String activity) {
        for (FgBgCallback callback : callbacks) {
            callback.onMoveToBackground(activity);
        }
    }
}
