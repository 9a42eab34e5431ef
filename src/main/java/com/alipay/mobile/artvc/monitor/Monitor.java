package com.alipay.mobile.artvc.monitor;

/**
 * Something the manager watches while in a room.
 */
public interface Monitor {
    void startMonitor();
    void stopMonitor();
}
