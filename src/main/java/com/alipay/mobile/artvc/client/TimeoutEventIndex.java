package com.alipay.mobile.artvc.client;

/**
 * Hands out the message ids of pending timeouts, one pool per kind: publish 0..153,
 * subscribe 256..409, invite 512..665, reply 768..921 (the ranges AlipayRtcClient.onTimeout
 * dispatches on). An id stays taken until recycled; an id of another kind's range is ignored.
 * When a pool is exhausted its first id is handed out again.
 */
public class TimeoutEventIndex {
    public static final int POOL_SIZE = 154;
    public static final int PUBLISH_BASE = 0;
    public static final int SUBSCRIBE_BASE = 256;
    public static final int INVITE_BASE = 512;
    public static final int REPLY_BASE = 768;

    private static final boolean[][] taken = new boolean[4][POOL_SIZE];

    private static synchronized int get(int base) {
        boolean[] pool = taken[base / 256];
        for (int i = 0; i < POOL_SIZE; i++) {
            if (!pool[i]) {
                pool[i] = true;
                return base + i;
            }
        }
        return base;
    }

    private static synchronized void recycle(int base, int index) {
        if (index >= base && index < base + POOL_SIZE) {
            taken[base / 256][index - base] = false;
        }
    }

    public static int getPublishTimeoutIndex() { return get(PUBLISH_BASE); }
    public static int getSubscribeTimeoutIndex() { return get(SUBSCRIBE_BASE); }
    public static int getInviteTimeoutIndex() { return get(INVITE_BASE); }
    public static int getReplyTimeoutIndex() { return get(REPLY_BASE); }

    public static void recyclePublishTimeoutIndex(int index) { recycle(PUBLISH_BASE, index); }
    public static void recycleSubscribeTimeoutIndex(int index) { recycle(SUBSCRIBE_BASE, index); }
    public static void recycleInviteTimeoutIndex(int index) { recycle(INVITE_BASE, index); }
    public static void recycleReplyTimeoutIndex(int index) { recycle(REPLY_BASE, index); }
}
